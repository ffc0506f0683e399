package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BaseQuickAdapterTest {
    static class Item extends AbstractExpandableItem<Item> implements MultiItemEntity {
        final String name;
        final int type;

        Item(String name, int type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }

        @Override
        public int getLevel() {
            return type;
        }
    }

    static class Adapter extends BaseMultiItemQuickAdapter<Item, BaseViewHolder> {
        Adapter(List<Item> data) {
            super(data);
            addItemType(0, android.R.layout.simple_list_item_2);
            addItemType(1, android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setText(android.R.id.text1, item.name);
            if (item.type == 0) {
                helper.addOnClickListener(android.R.id.text2);
            }
        }
    }

    private RecyclerView list;
    private Adapter adapter;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Item a = new Item("a", 0);
        a.addSubItem(new Item("a1", 1));
        a.addSubItem(new Item("a2", 1));
        adapter = new Adapter(new ArrayList<>(Arrays.asList(a, new Item("b", 0), new Item("c", 0))));
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout();
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private String shown() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void bindsItemsAndReportsClickedPositionAndChild() {
        adapter.setOnItemClickListener((ad, view, position) -> events.add("item " + position));
        adapter.setOnItemChildClickListener((ad, view, position) -> events.add("child " + position + " " + (view.getId() == android.R.id.text2)));
        adapter.notifyDataSetChanged();
        layout();
        assertEquals("a b c", shown());
        list.getChildAt(1).performClick();
        list.getChildAt(2).findViewById(android.R.id.text2).performClick();
        assertEquals(Arrays.asList("item 1", "child 2 true"), events);
    }

    @Test
    public void expandShowsChildrenAndCollapseHidesThem() {
        adapter.expand(0);
        layout();
        assertEquals("a a1 a2 b c", shown());
        adapter.collapse(0);
        layout();
        assertEquals("a b c", shown());
    }

    @Test
    public void dragMovesTheItemInTheData() {
        DraggableController controller = new DraggableController(adapter);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(controller);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(list);
        controller.enableDragItem(helper, 0, true);
        controller.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                events.add("start " + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                events.add("move " + from + ">" + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                events.add("end " + pos);
            }
        });
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        if (callback.onMove(list, first, last)) {
            callback.onMoved(list, first, 0, last, 2, 0, 0);
        }
        layout();
        callback.clearView(list, first);
        assertEquals("b c a", adapter.getData().get(0).name + " " + adapter.getData().get(1).name + " " + adapter.getData().get(2).name);
        assertEquals(Arrays.asList("start 0", "move 0>2", "end 2"), events);
    }
}
