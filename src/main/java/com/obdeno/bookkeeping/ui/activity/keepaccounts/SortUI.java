/*
 * Screen for dragging enabled top categories of one type into a new order for the checked book.
 * start puts the type in the launch bundle, and onCreate reads it before initDragList, which finds
 * the book, builds the item list and shows it in a five-column grid with long-press dragging.
 * Tapping the save title writes each category's position back as its Index, copies that position
 * onto its subclasses, syncs through UpdateClassifyPresenter, posts REFRESH_DATA_TWO so
 * SortManagementUI reloads, and closes.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DraggableController;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MultipleItem;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.SortAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UpdateClassifyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SortUI extends BaseActivity implements View.OnClickListener{

    SortAdapter sortAdapter;
    private int type;
    private BooksScene currentBook;
    private StringBuilder stringBuilder = new StringBuilder();

    public static void start(Context context,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        ActivityNavigator.startActivity(context, SortUI.class, false,bundle);
    }

    private void initDragList() {
        //初始化列表
        QueryBuilder bookBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        bookBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        bookBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        // currentBook must be set before buildItems, whose query filters on its id.
        currentBook = (BooksScene) bookBuilder.unique();
        List<MultipleItem> list = buildItems();
        RecyclerView grid_list = findViewById(R.id.grid_list);
        sortAdapter = new SortAdapter(list,this);
        grid_list.setLayoutManager(new GridLayoutManager(this,5));
        sortAdapter.setSpanSizeLookup(new SortSpanSizeLookup(this,list));
        grid_list.setAdapter(sortAdapter);

        DraggableController controller = sortAdapter.getDraggableController();
        controller.setOnItemDragListener(new SortItemDragListener(this));

        //itemTouchHelper的初始化
       ItemTouchHelper.Callback callback = new ItemDragAndSwipeCallback(controller);
       ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
       mItemTouchHelper.attachToRecyclerView(grid_list);
       // Drags start from each cell's R.id.lr_root view on long press; SortItemDragListener
       // receives the drag callbacks.
       controller.enableDragItem(mItemTouchHelper, R.id.lr_root, true);
    }


    /**
     * Builds the grid entries: top categories of the current type in use, ordered by Index, capped
     * at 30, with a page header entry before the 1st, 11th and 21st. Headers carry id -1, which
     * the save step skips. Example: 23 categories give header, 10, header, 10, header, 3 for 26
     * entries.
     */
    public List<MultipleItem> buildItems() {
        List<MultipleItem> items = new ArrayList<>();///组装数据
        QueryBuilder qb = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        qb.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId()));
        qb.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
        qb.where(ClassifiedInfomationDao.Properties.Type.eq(type));
        qb.where(ClassifiedInfomationDao.Properties.IsUse.eq(true));
        qb.orderAsc(ClassifiedInfomationDao.Properties.Index);
        List<ClassifiedInfomation> messageList = qb.list();
        int number = messageList.size();
        // at most three pages of ten categories
        if (number >= 30) {
            if (number != 30) {
                number = 30;
            }
        }
        for (int i = 0; i < number; i++) {
            String sto = messageList.get(i).getStatus();
            String ty = messageList.get(i).getType();
            if (i == 0){
                items.add(new MultipleItem(1 ,5,"第一页","",-1));
            }
            if (i == 10){
                items.add(new MultipleItem(1 ,5,"第二页","",-1));
            }
            if (i == 20){
                items.add(new MultipleItem(1 ,5,"第三页","",-1));
            }
            String imageUrl = messageList.get(i).getName();
            String aa = messageList.get(i).getIconId();
            // The category id is kept on the item so saving can look the row up again.
            int postition = messageList.get(i).getId();
            items.add(new MultipleItem(2, 1 ,
                    imageUrl, aa,postition));
        }
        return items;
    }
    int draggedPosition = -1;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitle:
                // When FastClickGuard.isFastClick reports a repeated tap the save is skipped.
                if (!FastClickGuard.isFastClick(v.getId())) {
                    // getData returns the list the adapter shows, already in the dragged order; it
                    // is edited in place below.
                    List<MultipleItem> items = sortAdapter.getData();
                    UpdateClassifyPresenter presenter = new UpdateClassifyPresenter(this);
                    if (items.isEmpty()) {
                        break;
                    }
                    // drop the page title items
                    items.remove(0);
                    // With the first header gone, the second sits at index 10 in the built order
                    // and, after its removal, the third at 20; the size checks keep short lists
                    // intact. Example: 30 categories give 33 entries, then 32, 31 and 30. Any
                    // header left elsewhere after dragging is skipped by the id -1 check.
                    if (items.size() > 11) {
                        items.remove(10);
                    }
                    if (items.size() > 22) {
                        items.remove(20);
                    }
                    // Index counts only category entries, so positions run from 0 without gaps.
                    int Index = 0;
                    for (int i = 0; i < items.size(); i++) {
                        int id = items.get(i).getId();
                        Log.i("index",id + "");
                        if (id != -1) {
                            QueryBuilder builder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                            builder.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId()));
                            builder.where(ClassifiedInfomationDao.Properties.Id.eq(id));
                            ClassifiedInfomation BS = (ClassifiedInfomation) builder.unique();
                            QueryBuilder builderq = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                            builderq.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId()));
                            builderq.where(ClassifiedInfomationDao.Properties.Parent.eq(id));
                            List<ClassifiedInfomation> list = builderq.list();

                            // The category gets its position as both Index and IndexSuperclass;
                            // each subclass then gets the same value as IndexSuperclass, which is
                            // Index - 1 after the increment. Example: the third category saved
                            // gets 2, and so do its subclasses.
                            BS.setIndex(Index);
                            BS.setIndexSuperclass(Index);
                            DBManager.INSTANCE.getClassifiedInfomationDao().update(BS);
                            Index++;
                            if (list.size() != 0) {
                                for (int m = 0; m < list.size(); m++) {
                                    list.get(m).setIndexSuperclass(Index-1);
                                    DBManager.INSTANCE.getClassifiedInfomationDao().update(list.get(m));
                                }
                            }

                        }
                    }
                    // Only the first remaining entry's id is passed along with the book id before
                    // syncNow.
                    presenter.queueClassifyUpdate(Long.valueOf(items.get(0).getId()), currentBook.getId());
                    presenter.syncNow();
                    // SortManagementUI handles REFRESH_DATA_TWO by reloading its grid.
                    EventBus.getDefault().post(CmdEvent.REFRESH_DATA_TWO);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_activity);
        setTitleTheme(R.color.white);
        Bundle bundle = getIntent().getExtras();
        // type must be read before initDragList, because buildItems filters on it; start always
        // puts it in the bundle.
        type = bundle.getInt("type");
        setRightTitle("保存", this, R.color.colorPrimary);
        setTitle("长按拖动排序");
        initDragList();
    }

}
