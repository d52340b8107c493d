/*
 * Wraps a page's content view in a FrameLayout and switches between that content and five
 * placeholder views: loading, empty, empty-with-click, error and no network. Exactly one of the
 * six is visible at a time. Builder creates the layout, and initPage swaps it into the content's
 * parent at the content's slot with its layout params, then inflates the placeholders hidden.
 * Every state field stays null until initPage finds a container, so any show or text method called
 * before that throws. Visibility changes run at once on the main thread and are posted from other
 * threads, but the listener and text setters always run on the calling thread.
 */
package com.garsaro.luo.garsaro.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.net.okhttp.HttpUtils;

public class StateLayoutManager extends FrameLayout {
    private View mContentView;
    private View mLoadingView;
    private View mErrorView;
    private View mNoNetView;
    private View mEmptyView;
    private View mEmptyClickView;

    public StateLayoutManager(Context context) {
        this(context, null);
    }

    public StateLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides all six views first, so switching from any state leaves only the requested one
     * visible.
     */
    private void changeView(final State state) {
        setViewGone();
        switch (state) {
            case STATE_LOADING:
                mLoadingView.setVisibility(VISIBLE);
                break;
            case STATE_EMPTY:
                mEmptyView.setVisibility(VISIBLE);
                break;
            case STATE_EMPTY_CLICK:
                mEmptyClickView.setVisibility(VISIBLE);
                break;
            case STATE_ERROR:
                mErrorView.setVisibility(VISIBLE);
                break;
            case STATE_NO_NET:
                mNoNetView.setVisibility(VISIBLE);
                break;
            case STATE_CONTENT:
                mContentView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Views must be touched on the main thread; from a worker thread the change is posted to this
     * view's queue and applied later.
     */
    private void showView(final State state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            changeView(state);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    changeView(state);
                }
            });
        }
    }

    public void showEmpty() {
        showView(State.STATE_EMPTY);
    }

    /**
     * The listener is attached immediately, even when the visibility change itself was posted and
     * has not happened yet.
     */
    public void showEmptyClick(final OnClickListener onClickListener) {
        showView(State.STATE_EMPTY_CLICK);
        mEmptyClickView.findViewById(R.id.tv_retry).setOnClickListener(onClickListener);
    }

    public void showLoading() {
        showView(State.STATE_LOADING);
    }

    public void showContent() {
        showView(State.STATE_CONTENT);
    }

    /**
     * Connectivity is checked at call time. When online the error view is shown with its tv_retry,
     * otherwise the no-net view with its tv_no_net_retry; the same listener goes to whichever is
     * shown.
     */
    public void showError(OnClickListener onClickListener) {
        boolean isConnected = HttpUtils.isNetworkConnected(getContext());
        if (isConnected) {
            showView(State.STATE_ERROR);
            mErrorView.findViewById(R.id.tv_retry).setOnClickListener(onClickListener);
        } else {
            showView(State.STATE_NO_NET);
            mNoNetView.findViewById(R.id.tv_no_net_retry).setOnClickListener(onClickListener);
        }
    }

    /**
     * A placeholder layout without the id is tolerated and left unchanged; if the id exists it
     * must be a TextView or the cast throws.
     */
    public void loadingText(String msg) {
        View tvLoad = mLoadingView.findViewById(R.id.tv_loading);
        if (tvLoad != null) {
            ((TextView) tvLoad).setText(msg);
        }
    }

    public void emptyText(String msg) {
        View tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        if (tvEmpty != null) {
            ((TextView) tvEmpty).setText(msg);
        }
    }

    public void emptyIv(int ivRes) {
        View ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        if (ivEmpty != null) {
            ((ImageView) ivEmpty).setImageResource(ivRes);
        }
    }

    /**
     * The inner findViewById is called on the tv_error view itself, which matches its own id, so
     * it returns that same view.
     */
    public void errorText(String msg) {
        View tvError = mErrorView.findViewById(R.id.tv_error);
        if (tvError != null) {
            ((TextView) tvError.findViewById(R.id.tv_error)).setText(msg);
        }
    }

    /**
     * Requires all six fields to be set, including mContentView, which initPage only assigns when
     * it found a container.
     */
    private void setViewGone() {
        mLoadingView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mNoNetView.setVisibility(GONE);
        mContentView.setVisibility(GONE);
        mEmptyClickView.setVisibility(GONE);
    }

    enum State {
        STATE_EMPTY,
        STATE_EMPTY_CLICK,
        STATE_LOADING,
        STATE_ERROR,
        STATE_NO_NET,
        STATE_CONTENT
    }

    /**
     * The layout and inflater are created from the constructor's context. initPage later replaces
     * mContext, but the layout and inflater keep the first one.
     */
    public static class Builder {
        private StateLayoutManager mStatusLayout;
        private Context mContext;
        private LayoutInflater mInflater;

        public Builder(Context context) {
            mContext = context;
            mStatusLayout = new StateLayoutManager(mContext);
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Each placeholder is inflated only if its field is still null. Inflating with the layout
         * as root but attachToRoot false makes the XML layout params resolve against a
         * FrameLayout. The views are then added after the content view, so they draw above it.
         */
        private void initDefault() {
            if (mStatusLayout.mEmptyView == null) {
                mStatusLayout.mEmptyView = mInflater.inflate(R.layout.layout_empty, mStatusLayout, false);
                mStatusLayout.mEmptyView.setVisibility(View.GONE);
                mStatusLayout.addView(mStatusLayout.mEmptyView);
            }
            if (mStatusLayout.mLoadingView == null) {
                mStatusLayout.mLoadingView = mInflater.inflate(R.layout.layout_loading, mStatusLayout, false);
                mStatusLayout.mLoadingView.setVisibility(View.GONE);
                mStatusLayout.addView(mStatusLayout.mLoadingView);
            }
            if (mStatusLayout.mErrorView == null) {
                mStatusLayout.mErrorView = mInflater.inflate(R.layout.layout_error, mStatusLayout, false);
                mStatusLayout.mErrorView.setVisibility(View.GONE);
                mStatusLayout.addView(mStatusLayout.mErrorView);
            }
            if (mStatusLayout.mNoNetView == null) {
                mStatusLayout.mNoNetView = mInflater.inflate(R.layout.layout_no_net, mStatusLayout, false);
                mStatusLayout.mNoNetView.setVisibility(View.GONE);
                mStatusLayout.addView(mStatusLayout.mNoNetView);
            }
            if (mStatusLayout.mEmptyClickView == null) {
                mStatusLayout.mEmptyClickView = mInflater.inflate(R.layout.layout_empty_to_click, mStatusLayout, false);
                mStatusLayout.mEmptyClickView.setVisibility(View.GONE);
                mStatusLayout.addView(mStatusLayout.mEmptyClickView);
            }
        }

        /**
         * Finds the content view and its parent for three kinds of page. For an Activity it is
         * android.R.id.content and that container's first child. For a Fragment it is the fragment
         * view's parent and that parent's first child. For a View it is the view's own parent. Any
         * other object, or a View with no parent, leaves the layout unattached and returns the
         * builder unchanged.
         */
        public Builder initPage(Object object) {
            ViewGroup container = null;
            View view = null;
            if (object instanceof Activity) {
                mContext = (Activity) object;
                container = (ViewGroup) ((Activity) object).findViewById(android.R.id.content);
            } else if (object instanceof Fragment) {
                mContext = ((Fragment) object).getActivity();
                view = ((Fragment) object).getView();
                // The fragment's view must already exist; a null getView() makes this line throw.
                container = (ViewGroup) view.getParent();
            } else if (object instanceof View) {
                mContext = ((View) object).getContext();
                container = (ViewGroup) ((View) object).getParent();
            }
            if (container != null) {
                // Only a View keeps its real position, so its siblings keep their order; Activity
                // and Fragment pages take slot 0.
                int index = 0;
                if (object instanceof View) {
                    view = (View) object;
                    index = container.indexOfChild(view);
                } else {
                    // For a Fragment this is the parent's first child, which is the fragment's own
                    // view only when it sits at index 0.
                    view = container.getChildAt(0);
                }
                mStatusLayout.mContentView = view;
                mStatusLayout.removeAllViews();
                // The view must leave its old parent before being added to the layout, because a
                // view can have only one parent and addView would throw otherwise.
                container.removeView(view);
                // The params are read before the move and reused for the state layout, so it fills
                // the same space the content did.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                mStatusLayout.addView(view);
                container.addView(mStatusLayout, index, params);
                initDefault();
            }
            return this;
        }

        /**
         * Returns the same instance on every call; if initPage never found a container, its state
         * methods will throw.
         */
        public StateLayoutManager create() {
            return mStatusLayout;
        }
    }
}
