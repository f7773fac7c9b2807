/*
 * Builds a LinearLayout that creates a KonyScrollView when constructed and puts itself inside it,
 * so the layout's children scroll within that view. The add, insert and remove methods act on the
 * layout itself. Scroll requests are posted as runnables to the scroll view, so they run later on
 * its message queue. getContainer returns the layout, while getContainerView returns the scroll
 * view that wraps it.
 */
package app.tables;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvavo.android.KonyMain;

// Kendini dikey kaydırma görünümünün içine yerleştiren düzen.
public class ScrollContainerLayout extends LinearLayout implements ScrollContainer {
   private KonyScrollView scrollView;

   public ScrollContainerLayout(Context context) {
      super(context);
      KonyScrollView view = new KonyScrollView(context);
      this.scrollView = view;
      // Fill-viewport stretches the layout to at least the scroll view's height when its content
      // is shorter; only the vertical scroll bar is shown.
      this.scrollView.setFillViewport(true);
      this.scrollView.setScrollContainer(true);
      this.scrollView.setHorizontalScrollBarEnabled(false);
      this.scrollView.setVerticalScrollBarEnabled(true);
      this.scrollView.setSmoothScrollingEnabled(true);
      KonyScrollView container = this.scrollView;
      // The layout becomes the scroll view's child, so other views must be added through this
      // layout's own methods.
      container.addView(this);
   }

   @Override
   public void appendView(View view) {
      addView(view);
   }

   @Override
   public void insertView(View view, int index) {
      addView(view, index);
   }

   @Override
   public void removeView2(View view) {
      removeView(view);
   }

   @Override
   public void addViewWithParams(View view, ViewGroup.LayoutParams params) {
      addView(view, params);
   }

   @Override
   public void insertViewWithParams(View view, int index, ViewGroup.LayoutParams params) {
      addView(view, index, params);
   }

   @Override
   public ViewGroup getContainer() {
      return this;
   }

   /**
    * Static accessor used by the local runnables below to reach the scroll view of the enclosing
    * instance.
    */
   public static KonyScrollView getScrollView(ScrollContainerLayout layout) {
      return layout.scrollView;
   }

   @Override
   public void scrollToPosition(int x, int y) {
      if (this.scrollView != null) {
         KonyScrollView view = this.scrollView;

         class ScrollToPosition implements Runnable {
            @Override
            public void run() {
               // Skips the scroll when no activity context is present at the time the posted task
               // runs.
               if (KonyMain.getActContext() != null) {
                  ScrollContainerLayout.getScrollView(ScrollContainerLayout.this).scrollTo(x, y);
               }
            }
         }

         view.post(new ScrollToPosition());
      }
   }

   @Override
   public void scrollToTop() {
      // Posts without a null or context check; scrolling to (0, 0) reaches the top.
      KonyScrollView view = this.scrollView;

      class ScrollToTop implements Runnable {
         @Override
         public void run() {
            ScrollContainerLayout.getScrollView(ScrollContainerLayout.this).scrollTo(0, 0);
         }
      }

      view.post(new ScrollToTop());
   }

   @Override
   public void scrollToBottom() {
      if (this.scrollView != null) {
         KonyScrollView view = this.scrollView;

         class ScrollToBottom implements Runnable {
            @Override
            public void run() {
               if (KonyMain.getActContext() != null) {
                  // The measured height is passed as y, and ScrollView keeps scrollTo within its
                  // range, so content 2000 high in an 800-high viewport ends at 1200.
                  ScrollContainerLayout.getScrollView(ScrollContainerLayout.this)
                     .scrollTo(0, ScrollContainerLayout.this.getMeasuredHeight());
               }
            }
         }

         view.post(new ScrollToBottom());
      }
   }

   /**
    * This and the later overrides with empty bodies have no effect when called.
    */
   @Override
   public void setNestedScrolling(boolean enabled) {
   }

   @Override
   public void setScrollDuration(long duration) {
   }

   @Override
   public void onScrollChanged(long first, long second, boolean flag) {
   }

   @Override
   public void setOrientation(int orientation) {
      super.setOrientation(orientation);
   }

   @Override
   public void setVerticalScrollBar(boolean enabled) {
   }

   @Override
   public void setHorizontalScrollable(boolean enabled) {
   }

   @Override
   public void setScrollListener(ScrollCallbacks.ScrollListener listener) {
   }

   @Override
   public void setChildListener(ScrollCallbacks.ChildListener listener) {
   }

   @Override
   public void setFillViewport(boolean enabled) {
   }

   @Override
   public void setSmoothScrolling(boolean enabled) {
   }

   @Override
   public void setClipped(boolean enabled) {
   }

   @Override
   public void setScrollEventSource(PropertyStore store) {
   }

   @Override
   public void setMinHeight(int height) {
   }

   @Override
   public void setScrollOffsetY(int offset) {
   }

   /**
    * Returns the wrapping scroll view, not the layout.
    */
   @Override
   public ViewGroup getContainerView() {
      return this.scrollView;
   }
}
