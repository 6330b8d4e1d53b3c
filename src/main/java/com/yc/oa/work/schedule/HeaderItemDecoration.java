package com.yc.oa.work.schedule;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过{@link RecyclerView.ItemDecoration}，将头部View布局到列表顶部内边距处
 *
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

  private final View header;

  public HeaderItemDecoration(View header) {
    this.header = header;
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // With no children there is nothing to place the header over.
    if (parent.getChildCount() == 0) {
      return ;
    }
    c.save();
    final int left = parent.getPaddingLeft();
    final int right;
    final int top;
    final int bottom;
    right = parent.getWidth() - parent.getPaddingRight();
    top = parent.getPaddingTop();
    bottom = top + header.getHeight();
    // Places the header within the parent's horizontal padding, starting at the top padding, and
    // draws it there. Its height is taken from its last layout.
    header.layout(left, top, right, bottom);
    c.translate(left, top);
    header.draw(c);
    c.restore();
  }

}
