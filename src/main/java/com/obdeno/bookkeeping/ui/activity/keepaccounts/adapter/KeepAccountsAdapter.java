/*
 * Binds category cells for the bookkeeping entry screen; only view type 0 is filled in, and type 1
 * keeps its layout unchanged. Selected categories use the short icon flag and one background,
 * unselected ones the long flag and another. For a top-level category (one with an empty parent),
 * the bind queries the classification table through DBManager for children whose parent is this
 * id. It then shows the arrow layout only if one of those children has status "0", while child
 * categories always show it.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class KeepAccountsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context context;
    /**
     * Overwritten by every top-level bind, so it holds only the children of the last category
     * bound.
     */
    private List<ClassifiedInfomation> subclassList;
    public KeepAccountsAdapter(@Nullable List data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_classified);
        addItemType(1, R.layout.item_classified_edit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Type 1 rows get no binding; their layout is shown as inflated.
                bindClassifiedItem(helper, item);
                break;
        }
    }

    /**
     * 初始化分类内容
     */
    private void bindClassifiedItem(BaseViewHolder helper, MultiItemEntity item) {
        final ClassifiedInfomation classifiedInfomation = (ClassifiedInfomation) item;
        SimpleDraweeView icon = (SimpleDraweeView) helper.getView(2131231572);
        RelativeLayout rlLayout = (RelativeLayout)helper.getView(R.id.rl_layout);
        // The icon flag and the background both follow isSelected(), so changing a cell's look
        // means updating that flag and refreshing the row.
        if(classifiedInfomation.isSelected()){
            icon.setImageURI(IconUriUtil.getIconUri(classifiedInfomation.getIconId(),AppConfig.INSTANCE.getShortFlag()));
            rlLayout.setBackgroundDrawable(context.getDrawable(2131165559));
        }else{
            icon.setImageURI(IconUriUtil.getIconUri(classifiedInfomation.getIconId(),AppConfig.INSTANCE.getLongFlag()));
            rlLayout.setBackgroundDrawable(context.getDrawable(2131165556));
        }
        helper.setText(2131231975, classifiedInfomation.getName());
        LinearLayout arrow = (LinearLayout) helper.getView(R.id.item_expenditure_classification_layout);
        List<ClassifiedInfomation> parentName = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so a category with no parent set counts as
        // top level.
        if(TextUtils.isEmpty(classifiedInfomation.getParent())){
            // The greenDAO QueryBuilder matches the Parent property against this category's id,
            // and list() loads all matching children at once.
            QueryBuilder<ClassifiedInfomation> parentQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            parentQueryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(classifiedInfomation.getId()));
            subclassList  = parentQueryBuilder.list();
            for (int i = 0; i < subclassList.size(); i++) {
                // Only children whose status equals "0" are counted, and getStatus() must not be
                // null. For example, children with statuses "0", "1" and "1" give one match, so
                // the arrow shows; if all are "1", it is hidden.
                if(subclassList.get(i).getStatus().equals("0")){
                    parentName.add(subclassList.get(i));
                }
            }
            if(parentName.size()==0){
                arrow.setVisibility(View.GONE);
            }else{

                arrow.setVisibility(View.VISIBLE);
            }
        }else{
            arrow.setVisibility(View.VISIBLE);
        }
    }
}
