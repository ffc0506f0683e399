/*
 * Arranges adapter items into a grid that scrolls freely both horizontally and vertically, with
 * position i placed at row i / columnCount and column i % columnCount. rebuildLayout measures one
 * view per view type, caches the sizes in itemSizes and records a content-space Rect for every
 * position in itemRects; it then derives the content size and attaches only the items whose Rect
 * meets the visible area. The scroll methods clamp scrollX/scrollY to the content, move attached
 * children to their Rect minus the scroll offset, add newly visible positions and recycle the ones
 * that left. itemLaidOut tracks which positions currently have an attached view.
 */
package com.obdeno.bookkeeping.widget.scrollablePanel.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可以自由滚动定位固定行列（不是位置）的表格布局
 */
public class FormLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Read only by onLayoutChildren to rebind attached children; while it is null, every layout
     * pass takes the full rebuild path.
     */
    private RecyclerView recyclerView;
    //水平方向是否可滚动
    private boolean horizontalScrollable;
    //垂直方向是否可滚动
    private boolean verticalScrollable;

    /**
     * item尺寸模式：1表示宽度不一致（高度须一致），2表示高度不一致（宽度须一致）
     */
    private int sizeMode;

    /**
     * One of these two comes from the constructor and the other is derived in rebuildLayout from
     * the item count.
     */
    private int rowCount;//总行数
    private int columnCount;//总列数

    /**
     * Set in rebuildLayout to at least the viewport size, so contentWidth - getViewportWidth() in
     * the scroll clamp is never negative.
     */
    private int contentWidth;//全部内容的宽度
    private int contentHeight;//全部内容的高度

    /**
     * Written only by the fixedFlags branches in rebuildLayout; the == 0 test there makes the
     * initial jump happen once.
     */
    protected int maxScrollX;
    protected int maxScrollY;

    /**
     * Item Rects are in content coordinates, so subtracting scrollX/scrollY gives the child's
     * position inside the RecyclerView.
     */
    protected int scrollX;//水平方向滚动偏移量=全部内容所偏移的宽度
    protected int scrollY;//垂直方向滚动偏移量=全部内容所偏移的高度

    /**
     * Zero means "not built yet"; onLayoutChildren also forces it to zero when the adapter count
     * changes, which triggers a rebuild.
     */
    protected int cachedItemCount;//用于缓存记录列表项的数量

    private boolean vertical;
    /**
     * Bit 2 starts the table scrolled fully right, and bit 4 starts it scrolled fully down.
     */
    private int fixedFlags;

    /**
     * 存放每种item类型的大小
     *
     * <p>key：item的类型
     * <br>value：item的大小</p>
     */
    private Map<Integer, ItemSize> itemSizes = new HashMap<>();
    /**
     * Grid cell of the last Rect appended by computeItemRect; reset to row 0 and column 0 before
     * each rebuild, so that item 0 lands at the origin.
     */
    private int lastRow;
    private int lastColumn;
    //每个item的矩形区域对象，其数量等于Adapter中的item数量
    private List<Rect> itemRects = new ArrayList<>();
    //item布局标识并与itemRects数量对应
    private List<Boolean> itemLaidOut = new ArrayList<>();

    /**
     * @param vertical true: count columns, rows follow from the item count; false: count rows,
     *                 columns follow from the item count
     * @param count    the fixed column (vertical) or row count, at least 1
     */
    public FormLayoutManager(boolean vertical, int count) {
        this.vertical = vertical;
        if (vertical)
            columnCount = count;
        else
            rowCount = count;
        // The table scrolls freely both ways.
        horizontalScrollable = true;
        verticalScrollable = true;
    }

    /**
     * Places a cell next to the previous Rect. A new row starts at x 0 below the previous Rect's
     * bottom, and a new column continues at the previous Rect's right and shares its top and
     * bottom. For example, with 100x40 cells, item 1 of row 0 gets (100,0,200,40).
     */
    private Rect computeItemRect(int row, int column, int width, int height) {
        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;

        // With no Rects yet, the first item stays at (0,0,width,height).
        if (itemRects.size() > 0) {
            Rect lastRect = itemRects.get(itemRects.size() - 1);
            if (lastRow != row) {
                lastRow = row;
                lastColumn = column;
                left = 0;
                right = left + width;
                top = lastRect.bottom;
                bottom = top + height;
            } else if (lastColumn != column) {
                lastColumn = column;
                left = lastRect.right;
                right = left + width;
                top = lastRect.top;
                bottom = lastRect.bottom;
            }
        }

       return new Rect(left, top, right, bottom);
    }

    /**
     * 根据索引index和水平遍历机制 去布局item
     * @param index 索引
     * @param recycler 回收对象
     * @param addViewToFirst true，addView(child, 0) ，false，addView(child)
     */
    private void fillItemAtPosition(int index, RecyclerView.Recycler recycler, boolean addViewToFirst) {
        // Attaches a view only when its Rect meets the visible area and itemLaidOut says it is not
        // attached, so repeated passes never add a position twice. addViewToFirst keeps the child
        // order matching position order when filling backwards.
        Rect visibleRect = getVisibleRect();
        Rect rect = itemRects.get(index);
        //只有itemRect与可视区域rect有交集的时候去布局item
        if (Rect.intersects(visibleRect, rect)) {
            if (!itemLaidOut.get(index)) {
                View view = recycler.getViewForPosition(index);
                if (addViewToFirst)
                    addView(view, 0);
                else
                    addView(view);
                measureChildWithMargins(view, 0, 0);
                layoutDecoratedWithMargins(view,
                    rect.left - scrollX,
                    rect.top - scrollY,
                    rect.right - scrollX,
                    rect.bottom - scrollY);
                itemLaidOut.set(index, true);
            }
        }
    }

    /**
     * 根据索引index和垂直遍历机制 去布局item
     * @param index 索引
     * @param recycler 回收对象
     * @param addViewToFirst true，addView(child, 0) ，false，addView(child)
     */
    private void fillItemAtPositionVertical(int index, RecyclerView.Recycler recycler, boolean addViewToFirst) {
        // Same steps as fillItemAtPosition; scrollVerticallyBy uses this one.
        Rect visibleRect = getVisibleRect();
        Rect rect = itemRects.get(index);
        //只有itemRect与可视区域rect有交集的时候去布局item
        if (Rect.intersects(visibleRect, rect)) {
            if (!itemLaidOut.get(index)) {
                View view = recycler.getViewForPosition(index);
                if (addViewToFirst)
                    addView(view, 0);
                else
                    addView(view);
                measureChildWithMargins(view, 0, 0);
                layoutDecoratedWithMargins(view,
                    rect.left - scrollX,
                    rect.top - scrollY,
                    rect.right - scrollX,
                    rect.bottom - scrollY);
                itemLaidOut.set(index, true);
            }
        }
    }

    /**
     * 重新计算布局
     * <p>由onLayoutChildren在需要重新布局时调用</p>
     * @param recycler The recycler to use to fetch potentially invalid views.
     */
	private void rebuildLayout(RecyclerView.Recycler recycler) {

        // With no items, all views go to scrap and no Rects, sizes or content extent are
        // recomputed.
        if (getItemCount() == 0) {
			detachAndScrapAttachedViews(recycler);
			return;
		}
        // The derived count rounds up. For example, 10 items with rowCount 3 give columnCount
        // (10-1)/3+1 = 4.
        if (vertical)
            rowCount = computeRowCount();
        else
            columnCount = computeColumnCount();
        itemLaidOut.clear();
        itemRects.clear();

        detachAndScrapAttachedViews(recycler);

        lastRow = 0;
        lastColumn = 0;
        // A view is fetched for every position, but only the first view of each view type is
        // measured; later items of that type reuse the cached size.
        for (int i = 0; i < getItemCount(); i++) {
            // 得到该item位置的行列坐标
            int row = i / columnCount;
            int column = i % columnCount;

            View view = recycler.getViewForPosition(i);

            Integer itemViewType = getItemViewType(view);
            //定义item宽、高
            int width, height;
            //如果已存放这个类型的item大小，就直接取出来
            if (itemSizes.containsKey(itemViewType)) {
                width = itemSizes.get(itemViewType).width;
                height = itemSizes.get(itemViewType).height;
            } else {
                //测量item宽高
                measureChildWithMargins(view, 0, 0);
                width = getDecoratedMeasuredWidth(view);
                height = getDecoratedMeasuredHeight(view);
                // Runs before the new size is cached, so it compares the new size against sizes of
                // earlier types only.
                checkCellSizeConsistency(width, height);
                itemSizes.put(itemViewType, new ItemSize(width, height));
            }
            // 记录下所有item在界面上的实际位置
            Rect rect = computeItemRect(row, column, width, height);
            itemRects.add(rect);
            // 标记item尚未布局
            itemLaidOut.add(false);
        }
        // The last Rect supplies the content extent, raised to the viewport size when the content
        // is smaller than the viewport.
        Rect rect = itemRects.get(itemRects.size() - 1);
        //获取表格布局列表内容的总宽度
        contentWidth = Math.max(rect.right, getViewportWidth());
        //获取表格布局列表内容的总高度
        contentHeight = Math.max(rect.bottom, getViewportHeight());

        //标志位2：初始滚动到最右侧
        if ((fixedFlags & 2) > 0 && maxScrollX == 0) {
            maxScrollX = contentWidth - getViewportWidth();
            scrollX = maxScrollX;
        }
        //标志位4：初始滚动到最底部
        if ((fixedFlags & 4) > 0 && maxScrollY == 0) {
            maxScrollY = contentHeight - getViewportHeight();
            scrollY = maxScrollY;
        }

        // 从开始遍历查询，找出滑动位置的第一个可见child，找不到时从0行0列开始
        int row = 0;
        int col = 0;
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect1 = itemRects.get(i);
            //第一个与可视区域相交的item
            if (Rect.intersects(getVisibleRect(), rect1)) {
                // 得到该item位置的行列坐标
                row = i / columnCount;
                col = i % columnCount;
                break;
            }
        }
        // Smallest cached width and height across all view types; a zero minWidth marks "not set
        // yet".
        int minHeight = 0;
        int minWidth = 0;
        for (ItemSize itemSize : itemSizes.values()) {
            if (minWidth == 0) {
                minWidth = itemSize.width;
                minHeight = itemSize.height;
            } else {
                if (itemSize.width < minWidth)
                    minWidth = itemSize.width;
                if (itemSize.height < minHeight)
                    minHeight = itemSize.height;
            }
        }

        int rowCount, columnCount;
        // These are enough rows and columns to cover the viewport with the smallest cells, plus
        // one for a partial cell. For example, a height of 800 with minHeight 100 gives 9 rows.
        rowCount = (int) Math.ceil(getViewportHeight() * 1f / minHeight) + 1;
        columnCount = (int) Math.ceil(getViewportWidth() * 1f / minWidth) + 1;

        //只填充可见区域内的item
        for (int r = row; r < row + rowCount; r++) {
            for (int c = col; c < col + columnCount; c++) {
                // The locals above shadow the fields, so this.columnCount is the grid width used
                // for indexing, and the loop stops at the first index past the last item.
                int index = r * this.columnCount + c;
                if (index >= itemRects.size())
                    return;
                Rect rect1 = itemRects.get(index);
                if (Rect.intersects(getVisibleRect(), rect1)) {
                    View childAt = recycler.getViewForPosition(index);
                    addView(childAt);
                    measureChildWithMargins(childAt, 0, 0);
                    layoutDecorated(childAt,
                        rect1.left - scrollX,
                        rect1.top - scrollY,
                        rect1.right - scrollX,
                        rect1.bottom - scrollY);
                }
            }
        }
    }

    /**
     * Items may differ from the map's first-iterated entry in width or in height, but not in both.
     * sizeMode records which dimension has differed; for example, a size that differs in both
     * width and height sets sizeMode 1 and then throws on the height.
     */
    private void checkCellSizeConsistency(int width, int height) {
        if (itemSizes.size() > 0) {
            int firstWidth = 0;
            int firstHeight = 0;
            for (ItemSize itemSize : itemSizes.values()) {
                firstWidth = itemSize.width;
                firstHeight = itemSize.height;
                break;
            }
            if (firstWidth != width) {
                if (sizeMode == 2)
                    throw new RuntimeException("多类型表格item的根布局要么宽都要一样，要么高都要一样，不能同时存在宽高都跟其他item不同的布局。");
                else
                    sizeMode = 1;
            }
            if (firstHeight != height) {
                if (sizeMode == 1)
                    throw new RuntimeException("多类型表格item的根布局要么宽都要一样，要么高都要一样，不能同时存在宽高都跟其他item不同的布局。");
                else
                    sizeMode = 2;
            }
        }
    }

    /**
     * 计算表格布局的列数
     * @return 列数
     */
    private int computeColumnCount() {
        // Mirrors computeRowCount: the constructor's count is returned as is, and the other
        // dimension is the item count divided by it, rounded up.
        if (vertical)
            return columnCount;
        else
            return (getItemCount() - 1) / rowCount + 1;
    }

    /**
     * 可用宽度（去除左右内边距）
     * @return 返回有效的布局宽度
     */
    private int getViewportWidth() {
        // Width available to content after padding; used for the content minimum and the scroll
        // limit.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 计算表格布局的行数
     * @return 行数
     */
    private int computeRowCount() {
        if (vertical)
            return (getItemCount() - 1) / columnCount + 1;
        else
            return rowCount;
    }

    /**
     * 可用高度（去除上下内边距）
     * @return 返回高度
     */
    private int getViewportHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * The padded viewport in content coordinates. For example, scrollX 100, paddingLeft 10 and
     * width 500 with no right padding give left 110 and right 600.
     */
    private Rect getVisibleRect() {
        return new Rect(
            scrollX + getPaddingLeft(),
            scrollY + getPaddingTop(),
            scrollX + getWidth() - getPaddingRight(),
            scrollY + getHeight() - getPaddingBottom());
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontalScrollable;
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Wrap-content children, so measurement yields each cell's natural size.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 布局子item：item数量变化时重新计算布局，否则重新绑定已显示的item
     * @param recycler The recycler to use to fetch potentially invalid views.
     * @param state Transient state of RecyclerView.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // item数量变化时重置缓存，触发重新布局
        if (cachedItemCount != getItemCount())
            cachedItemCount = 0;
        // Otherwise only the attached children are rebound in place and positions are kept; a
        // change in item count forces the rebuild.
        if (cachedItemCount == 0 || recyclerView == null) {
            cachedItemCount = getItemCount();
            rebuildLayout(recycler);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getPosition(child);
                recyclerView.getAdapter().onBindViewHolder(recyclerView.getChildViewHolder(child), position);
            }
        }
    }

    /**
     * 水平遍历（往左和往右）
     * @param dx 本次水平滑动的偏移量
     * @param recycler 一个回收器，用于回收子view
     * @param state recyclerView的状态
     * @return 返回正确的偏移量
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // With nothing attached, it reports the full dx as consumed without moving.
        if (getChildCount() <= 0) return dx;

        // Clamps to [0, contentWidth - viewport]. For example, scrollX 50 and dx -80 become dx
        // -50, and scrollX 700 with dx 40 and limit 720 becomes dx 20.
        if (scrollX + dx < 0)
            dx = -scrollX;
        else if (scrollX + dx > contentWidth - getViewportWidth()) {
            dx = contentWidth - getViewportWidth() - scrollX;
        }
        scrollX += dx;
        //更新位置
        Rect visibleRect = getVisibleRect();
        //摧毁-回收可见区域外的item-显示可见区域内的item
        List<Integer> recyclerItems = new ArrayList<>();
        List<View> recyclerViews = new ArrayList<>();
        // Walks children backwards and only collects those that left the visible area; removal
        // waits until after the fill so that the first and last child stay valid anchors.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            Rect rect = itemRects.get(position);
            //只有itemRect与可视区域rect有交集的时候去布局item
            if (!Rect.intersects(rect, visibleRect)) {
                recyclerItems.add(position);
                recyclerViews.add(child);
            } else {
                //更新item位置
                layoutDecoratedWithMargins(child,
                    rect.left - scrollX,
                    rect.top - scrollY,
                    rect.right - scrollX,
                    rect.bottom - scrollY);
                itemLaidOut.set(position, true);
            }
        }
        //新增-填充新的内容
        //最后一个child
        View left = getChildAt(getChildCount() - 1);
        //第一个child
        View beginChild = getChildAt(0);
        // These positions come from the first and last attached child, which may include children
        // that are about to be recycled.
        int leftIndex = getPosition(beginChild);
        int rightIndex = getPosition(left);
        //dx >= 0 从第一个child往后填充，否则从最后一个child往前填充
        if (dx >= 0)
            for (int i = leftIndex; i < getItemCount(); i++)
                fillItemAtPosition(i, recycler, false);
        else
            for (int i = rightIndex; i >= 0; i--)
                fillItemAtPosition(i, recycler, true);
        // Recycles the collected children and clears their itemLaidOut flag so a later scroll can
        // attach them again.
        for (int i = 0; i < recyclerViews.size(); i++) {
            removeAndRecycleView(recyclerViews.get(i), recycler);
            itemLaidOut.set(recyclerItems.get(i), false);
        }
        // The clamped amount actually scrolled, which RecyclerView uses to detect reaching an
        // edge.
        return dx;
    }

    /**
     * 竖直遍历（向上和向下）
     * @param dy 本次竖直滑动的偏移量
     * @param recycler 一个回收器，用于回收子view
     * @param state recyclerView的状态
     * @return 返回正确的偏移量
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Vertical counterpart of scrollHorizontallyBy, working on scrollY and contentHeight.
        if (getChildCount() <= 0) return dy;

        // Clamps to [0, contentHeight - viewport height], the same way as the horizontal clamp.
        if (scrollY + dy < 0)
            dy = -scrollY;
        else if (scrollY + dy > contentHeight - getViewportHeight()) {
            dy = contentHeight - getViewportHeight() - scrollY;
        }
        scrollY += dy;
        //更新位置
        Rect visibleRect = getVisibleRect();
        //摧毁-回收可见区域外的item-显示可见区域内的item
        List<Integer> recyclerItems = new ArrayList<>();
        List<View> recyclerViews = new ArrayList<>();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            Rect rect = itemRects.get(position);
            //只有itemRect与可视区域rect有交集的时候去布局item
            if (!Rect.intersects(rect, visibleRect)) {
                recyclerItems.add(position);
                recyclerViews.add(child);
            } else {
                //更新item位置
                layoutDecoratedWithMargins(child,
                    rect.left - scrollX,
                    rect.top - scrollY,
                    rect.right - scrollX,
                    rect.bottom - scrollY);
                itemLaidOut.set(position, true);
            }
        }
        //新增-填充新的内容
        //最后一个child
        View left = getChildAt(getChildCount() - 1);
        //第一个child
        View beginChild = getChildAt(0);
        // For dy >= 0 the fill runs forward from the first child's position and appends; otherwise
        // it runs back from the last child's position and inserts at index 0.
        int leftIndex = getPosition(beginChild);
        int rightIndex = getPosition(left);
        //dy >= 0 从第一个child往后填充，否则从最后一个child往前填充
        if (dy >= 0)
            for (int i = leftIndex; i < getItemCount(); i++)
                fillItemAtPositionVertical(i, recycler, false);
        else
            for (int i = rightIndex; i >= 0; i--)
                fillItemAtPositionVertical(i, recycler, true);
        // Done after the fill for the same reason as in scrollHorizontallyBy.
        for (int i = 0; i < recyclerViews.size(); i++) {
            removeAndRecycleView(recyclerViews.get(i), recycler);
            itemLaidOut.set(recyclerItems.get(i), false);
        }
        return dy;
    }

}
