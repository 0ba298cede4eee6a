/*
 * Binds each UserOfflineWork to an item_update_works row. A recommend badge shows only for new
 * works, and the finished image comes from the files directory if one exists; otherwise the
 * bundled asset image loads with an ImageTransform.
 */
package com.obtetro.sandboxdemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtetro.sandboxdemo.R;
import com.obtetro.sandboxdemo.bean.UserOfflineWork;

import g3.ImageTransform;

import app.analytics.FileUtils;

import org.jetbrains.annotations.NotNull;

import w.ImagePlaceholder;

public class AdapterUpdate extends BaseQuickAdapter<UserOfflineWork, BaseViewHolder> {
    public AdapterUpdate() {
        super(R.layout.item_update_works);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, UserOfflineWork work) {
        // Null items are skipped, leaving the recycled row's views as they were.
        if (work != null) {
            baseViewHolder.setGone(R.id.image_recommend, !work.getIsNew());
            String filePath = getContext().getFilesDir().getAbsolutePath() + "/" + work.getFilename() + "finish";
            if (FileUtils.existsInFilesDir(work.getFilename() + "finish")) {
                Glide.with(getContext()).load(filePath).a0(true).e(ImagePlaceholder.DEFAULT).into((ImageView) baseViewHolder.getView(R.id.image_work));
            } else {
                Glide.with(getContext()).load("file:///android_asset/offlinework/" + work.getFilename()).e(ImagePlaceholder.DEFAULT).a0(true).d0(new ImageTransform()).into((ImageView) baseViewHolder.getView(R.id.image_work));
            }
        }
    }
}
