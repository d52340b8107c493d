/*
 * Builds a three-column picture grid on a RecyclerView for editing a list of images. attach wraps
 * the starting addresses as media entries, creates the adapter and registers a launcher for the
 * gallery result. It then wires the adapter's clicks: the add cell opens the image picker limited
 * to the remaining slots and appends what was picked, and tapping an image opens a preview over
 * the adapter's current data. The returned adapter holds the live list, so callers read the final
 * pictures from it.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsaro.luo.util.engine.MyGlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 三列图片网格（发布动态、顶部照片、关于我卡片共用）：末尾的添加格打开相册，选中的图片追加到列表末尾，点图片预览
 */
public final class PictureGrid {

    /**
     * No instances; attach is the only entry point.
     */
    private PictureGrid() {
    }

    /**
     * Must run while the activity is being created, since it registers the gallery's result.
     */
    public static EditDataCardGridImageAdapter attach(AppCompatActivity activity, RecyclerView recyclerView, List<String> urls) {
        // Null urls give an empty grid; each address is wrapped as a remote media entry.
        List<LocalMedia> medias = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                medias.add(LocalMedia.generateHttpAsLocalMedia(url));
            }
        }
        EditDataCardGridImageAdapter adapter = new EditDataCardGridImageAdapter(activity, medias);
        // The result callback appends to the adapter's own list, so new picks land after the
        // existing images. A cancelled picker adds nothing.
        ActivityResultLauncher<Intent> launcherResult = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        adapter.getData().addAll(PictureSelector.obtainSelectorList(result.getData()));
                        adapter.notifyDataSetChanged();
                    }
                });
        adapter.setOnItemClickListener(new EditDataCardGridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                // The picker limit is what is left of the adapter's maximum. With a maximum of 9
                // and four images present, at most five more can be chosen. GIFs are excluded.
                PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(MyGlideEngine.createGlideEngine())
                        .setMaxSelectNum(adapter.getSelectMax() - adapter.getData().size())
                        .isGif(false)
                        .forResult(launcherResult);
            }

            @Override
            public void onItemClick(View v, int position) {
                // The preview opens at the tapped position over the same list the grid shows.
                PictureSelector.create(activity)
                        .openPreview()
                        .setImageEngine(MyGlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, adapter.getData());
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
