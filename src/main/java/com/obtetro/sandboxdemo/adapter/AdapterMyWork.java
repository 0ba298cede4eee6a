/*
 * Binds each saved coloring record to its image view, choosing among three image sources by what
 * is on disk. A path that contains "finish" and exists in the app's files directory is shown as
 * is. Otherwise the path with every "finish" removed is tried in the files directory, and failing
 * that under the bundled offlinework assets; both of those fallbacks load with an ImageTransform.
 */
package com.obtetro.sandboxdemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtetro.sandboxdemo.R;
import com.obtetro.sandboxdemo.databaseAPI.dao.UserColorProperty;

import g3.ImageTransform;

import app.analytics.FileUtils;

import org.jetbrains.annotations.NotNull;

import w.ImagePlaceholder;

public class AdapterMyWork extends BaseQuickAdapter<UserColorProperty, BaseViewHolder> {
    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserColorProperty userColorProperty) {
        String base = getContext().getFilesDir().getAbsolutePath() + "/";
        String filePath = base + userColorProperty.getOriginalFilePath();
        if (FileUtils.existsInFilesDir(userColorProperty.getOriginalFilePath()) && userColorProperty.getOriginalFilePath().contains("finish")) {
            Glide.with(getContext()).load(filePath).a0(true).f().e(ImagePlaceholder.DEFAULT).into((ImageView) holder.getView(R.id.image_finish));
        } else if (FileUtils.existsInFilesDir(userColorProperty.getOriginalFilePath().replace("finish", ""))) {
            String filePathType = filePath.replace("finish", "");
            Glide.with(getContext()).load(filePathType).a0(true).e(ImagePlaceholder.DEFAULT).d0(new ImageTransform()).into((ImageView) holder.getView(R.id.image_finish));
        } else {
            String fileInner = "file:///android_asset/offlinework/" + userColorProperty.getOriginalFilePath().replace("finish", "");
            Glide.with(getContext()).load(fileInner).a0(true).e(ImagePlaceholder.DEFAULT).d0(new ImageTransform()).into((ImageView) holder.getView(R.id.image_finish));
        }
    }

    /**
     * The constructor is protected, so instances come only from this package or a subclass.
     */
    protected AdapterMyWork() {
        super(0);
    }
}
