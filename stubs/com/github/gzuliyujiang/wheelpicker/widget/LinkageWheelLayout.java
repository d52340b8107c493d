// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county wheels: turning one wheel reloads the wheels after it.
 */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
        firstWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            loadCities(0);
            notifySelected();
        });
        secondWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            loadCounties(0);
            notifySelected();
        });
        thirdWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    public void setData(List<ProvinceEntity> provinces) {
        firstWheelView.setData(provinces);
        firstWheelView.setDefaultPosition(0);
        loadCities(0);
    }

    /**
     * Each value is matched by the item itself or by its name; a value not found selects the first item.
     */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstWheelView.setDefaultPosition(indexOf(firstWheelView.getData(), first));
        loadCities(0);
        secondWheelView.setDefaultPosition(indexOf(secondWheelView.getData(), second));
        loadCounties(0);
        thirdWheelView.setDefaultPosition(indexOf(thirdWheelView.getData(), third));
    }

    private static int indexOf(List<?> items, Object value) {
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).equals(value) || items.get(i).toString().equals(String.valueOf(value))) {
                return i;
            }
        }
        return 0;
    }

    private void loadCities(int position) {
        ProvinceEntity province = (ProvinceEntity) firstWheelView.getCurrentItem();
        secondWheelView.setData(province == null ? new ArrayList<>() : province.getCityList());
        secondWheelView.setDefaultPosition(position);
        loadCounties(0);
    }

    private void loadCounties(int position) {
        CityEntity city = (CityEntity) secondWheelView.getCurrentItem();
        thirdWheelView.setData(city == null ? new ArrayList<>() : city.getCountyList());
        thirdWheelView.setDefaultPosition(position);
    }

    private void notifySelected() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener onLinkageSelectedListener) {
        this.onLinkageSelectedListener = onLinkageSelectedListener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
