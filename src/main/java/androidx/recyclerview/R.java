package androidx.recyclerview;

public final class R {
    private R(){}

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = new int[]{
                android.R.attr.orientation, android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability,
                androidx.recyclerview.R.attr.fastScrollEnabled,
                androidx.recyclerview.R.attr.fastScrollHorizontalThumbDrawable,
                androidx.recyclerview.R.attr.fastScrollHorizontalTrackDrawable,
                androidx.recyclerview.R.attr.fastScrollVerticalThumbDrawable,
                androidx.recyclerview.R.attr.fastScrollVerticalTrackDrawable,
                androidx.recyclerview.R.attr.layoutManager,
                androidx.recyclerview.R.attr.reverseLayout,
                androidx.recyclerview.R.attr.spanCount,
                androidx.recyclerview.R.attr.stackFromEnd
        };

        private styleable(){}
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130969023;
        public static final int fastScrollHorizontalThumbDrawable = 2130969024;
        public static final int fastScrollHorizontalTrackDrawable = 2130969025;
        public static final int fastScrollVerticalThumbDrawable = 2130969026;
        public static final int fastScrollVerticalTrackDrawable = 2130969027;
        public static final int layoutManager = 2130969203;
        public static final int recyclerViewStyle = 2130969521;
        public static final int reverseLayout = 2130969529;
        public static final int spanCount = 2130969661;
        public static final int stackFromEnd = 2130969746;

        private attr(){}
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165365;
        public static final int fastscroll_margin = 2131165366;
        public static final int fastscroll_minimum_range = 2131165367;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165375;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165376;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165377;

        private dimen(){

        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362326;
        private id(){

        }
    }
}
