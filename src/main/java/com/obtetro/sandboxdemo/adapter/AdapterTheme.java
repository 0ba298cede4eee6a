/*
 * Drives a two-level expandable list in which group header nodes (BonusGroupNode) open to show
 * work nodes (UserOfflineWork). getItemType maps each node's class to a view type, and the
 * registered provider that returns the same type inflates its layout and binds the row. Group
 * headers show a title, a gradient and a category thumbnail, and clicking one toggles expansion
 * and turns its arrow. Work rows show a finished image from the files directory or a bundled asset
 * image, plus a lock icon. The type codes live in two static fields read by both the adapter and
 * the providers.
 */
package com.obtetro.sandboxdemo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtetro.sandboxdemo.R;
import com.obtetro.sandboxdemo.bean.BonusGroupNode;
import com.obtetro.sandboxdemo.bean.UserOfflineWork;
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils;
import com.obtetro.sandboxdemo.view.GradientBgView;

import g3.ImageTransform;

import java.util.List;

import app.analytics.FileUtils;

import org.jetbrains.annotations.NotNull;

import w.ImagePlaceholder;

public class AdapterTheme extends BaseNodeAdapter {

    /**
     * These codes must stay distinct and in step with the providers' getItemViewType, since that
     * match decides which provider binds a node.
     */
    public static int bonusType = 1;
    public static int workType = 2;

    public AdapterTheme() {
        super();
        // Full-span registration lets a group header take a whole row when the list is laid out as
        // a grid.
        addFullSpanNodeProvider(new BonusGroupProvider());
        addNodeProvider(new WorkProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode item = list.get(i);
        if (item instanceof UserOfflineWork) return workType;
        if (item instanceof BonusGroupNode) return bonusType;
        // Any other node class gets -1, which neither provider returns.
        return -1;
    }

    public static class BonusGroupProvider extends BaseNodeProvider {

        /**
         * Shared by every group row this provider binds. At its initial 0, convert leaves the
         * arrow rotation alone. A click stores the row position, and the next bind with a nonzero
         * value syncs the arrow to the expanded state and sets -1, which keeps syncing on later
         * binds. Clicking the row at position 0 stores 0 again and turns syncing off.
         */
        private int clickedPosition;


        @Override
        public int getItemViewType() {
            return bonusType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.expand_bonus;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            if (baseNode instanceof BonusGroupNode) {
                BonusGroupNode entity = (BonusGroupNode) baseNode;
                baseViewHolder.setText(R.id.tv_package_name, entity.getTitle());
                // The default cover is set first, so any category with no case below, such as 6 or
                // 14, keeps it.
                baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.default_pack_cover);
                GradientBgView gradientBgView = baseViewHolder.getView(R.id.gradient_bg);
                if (clickedPosition != 0) {
                    if (entity.isExpanded()) {
                        // Expanded groups point the arrow at 90 degrees and collapsed ones at 0,
                        // matching the click animation.
                        View view = baseViewHolder.getView(R.id.image_drop_down);
                        view.setRotation(90);
                    } else {
                        View view = baseViewHolder.getView(R.id.image_drop_down);
                        view.setRotation(0);
                    }
                    clickedPosition = -1;
                }
                baseViewHolder.setGone(R.id.image_lock, true);
                baseViewHolder.setGone(R.id.image_drop_down, false);
                gradientBgView.setGradientColor(entity.getStartColor(), entity.getEndColor());
                switch (entity.getCategory()) {
                    case 1:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_1);
                        break;
                    case 2:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_2);
                        break;
                    case 3:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_3);
                        break;
                    case 4:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_4);
                        break;
                    case 5:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_5);
                        break;
                    case 7:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_7);
                        break;
                    case 8:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_8);
                        break;
                    case 9:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_9);
                        break;
                    case 10:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_10);
                        break;
                    case 11:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_11);
                        break;
                    case 12:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_12);
                        break;
                    case 13:
                        baseViewHolder.setImageResource(R.id.image_thumbnail, R.mipmap.icon_cate_thumb_13);
                        break;
                }
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // The position is recorded before toggling, so the next bind of a group row syncs the
            // arrow.
            super.onClick(helper, view, data, position);
            clickedPosition = position;
            if (getAdapter() != null) {
                getAdapter().expandOrCollapse(position);
                if (data != null) {
                    BonusGroupNode entity = (BonusGroupNode) data;
                    // isExpanded is read after expandOrCollapse, so it reflects the new state, and
                    // the arrow animates to it over 400 ms. The cast assumes every node reaching
                    // this provider is a BonusGroupNode.
                    helper.getView(R.id.image_drop_down).animate().rotation(entity.isExpanded() ? 90 : 0).setDuration(400).start();
                }
            }
        }
    }

    public static class WorkProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return workType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_theme_works;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            if (baseNode instanceof UserOfflineWork) {
                UserOfflineWork work = (UserOfflineWork) baseNode;
                // The finished image is the filename with "finish" appended, looked up in the
                // files directory. If it is missing, the plain filename under the bundled
                // offlinework assets is loaded with an ImageTransform.
                String filePath = getContext().getFilesDir().getAbsolutePath() + "/" + work.getFilename() + "finish";
                if (FileUtils.existsInFilesDir(work.getFilename() + "finish")) {
                    Glide.with(getContext()).load(filePath).a0(true).e(ImagePlaceholder.DEFAULT).into((ImageView) baseViewHolder.getView(R.id.image_work));
                } else {
                    Glide.with(getContext()).load("file:///android_asset/offlinework/" + work.getFilename()).a0(true).e(ImagePlaceholder.DEFAULT).d0(new ImageTransform()).into((ImageView) baseViewHolder.getView(R.id.image_work));
                }
                // When the stored purchase-no-ad flag is set, the node itself is changed to
                // isUnLock false, so the change outlives this bind.
                if (GreenDaoUtils.queryStarColoringInfoBean().getIsPurchaseNoAd()) {
                    work.setIsUnLock(false);
                }
                // The lock icon shows only while isUnLock is true; with the flag above set, it is
                // hidden.
                baseViewHolder.setGone(R.id.image_lock, !work.getIsUnLock());
                // Opacity is reset on each bind, so a recycled view does not carry an earlier
                // alpha into this row.
                baseViewHolder.getView(R.id.image_work).setAlpha(1f);
            }
        }
    }
}
