/*
 * Describes each floating overlay the app can put on screen as one enum constant. A constant
 * carries its start point, centre, size, touch type, content view, show duration and its click and
 * move listeners. All constants and their views are built together the first time the enum is
 * touched, using MyApp.getContext(), so each constant owns one view instance for the life of the
 * process. The static show, showCenter, updateView, hide and destroy methods address
 * YYFloatViewSDK with the constant's name as tag. They build the overlay through create only when
 * the SDK returns no view for that tag.
 */
package com.zenmeza.ycjiejin.Base;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.PathView;
import com.zenmeza.ycjiejin.ActionSDK.AddActionSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public enum FloatEnum{
    /**
     * Main menu button. Its start point comes from DataUtil and its square size from getSizePx,
     * and a tap opens LayoutDialogUtil.showAutoList. Each move writes the new point back through
     * DataUtil, and the constant's own start fields are updated by the move as well.
     */
    menu(DataUtil.getMenuLayoutX(MyApp.getContext())
            ,DataUtil.getMenuLayoutY(MyApp.getContext()),
            0,0, getSizePx(),getSizePx(),
            getMode(),
            getMenuView(),
            -1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            LayoutDialogUtil.getInstance().showAutoList(MyApp.getContext(),null);
        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {
            DataUtil.setMenuLayoutX(MyApp.getContext(),startX);
            DataUtil.setMenuLayoutY(MyApp.getContext(),startY);
            FloatEnum.menu.setStartX(startX);
            FloatEnum.menu.setStartY(startY);
        }
    }),

    /**
     * The start point is 50 and half of MyApp.mHeight, read once when the enum initializes. The
     * zero width and height and the listeners with empty bodies are passed to the builder as they
     * stand.
     */
    recordView(50,MyApp.mHeight/2,
            0,0,0,0,
            YYFloatView.FloatType.Move,
            getRecordView(),-1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {

        }
    }),
    /**
     * Its position is loaded from and saved to DataUtil the same way as menu. Its view comes from
     * AddActionSDK, and its click listener does nothing.
     */
    addActionView(DataUtil.getAddViewX(MyApp.getContext())
            ,DataUtil.getAddViewY(MyApp.getContext())
            ,0,0,0,0,
            YYFloatView.FloatType.Move,
            AddActionSDK.getInstance().getAddActionView(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {
            DataUtil.setAddViewX(MyApp.getContext(),startX);
            DataUtil.setAddViewY(MyApp.getContext(),startY);
        }
    }),
    /**
     * This constant and the four Stop constants after it share one shape: a start point at the
     * origin, width and height of -1, and empty click and move listeners. Only the inflated layout
     * differs between them.
     */
    pointPlusView(0,0,
            0,0,-1,-1,
            YYFloatView.FloatType.Stop,
            getPointPlus(),-1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {

        }
    }),

    pointListView(0,0,
            0,0,-1,-1,
            YYFloatView.FloatType.Stop,
            getPointList(),-1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {

        }
    }),

    pathPlus(0,0,
            0,0,-1,-1,
            YYFloatView.FloatType.Stop,
            getPathPlus(),-1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {

        }
    }),

    threadDialog(0,0,
            0,0,-1,-1,
            YYFloatView.FloatType.Stop,
            getThreadDialog(),-1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {

        }
    }),

    swipPlus(0,0,
            0,0,-1,-1,
            YYFloatView.FloatType.Stop,
            getSwipPlus(),-1,new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    },new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {

        }
    }),


    /**
     * Its position is restored from and saved to DataUtil like menu, with a fixed Move touch type.
     */
    pause(DataUtil.getPauseLayoutX(MyApp.getContext())
            ,DataUtil.getPauseLayoutY(MyApp.getContext()),
            0,0,0,0,
            YYFloatView.FloatType.Move,
            getPauseView(),-1,  new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int startX, int startY) {
            DataUtil.setPauseLayoutX(MyApp.getContext(),startX);
            DataUtil.setPauseLayoutY(MyApp.getContext(),startY);
        }
    }),

    //下面的控件是没有点击事件的
    circleView(0,0,
            0,0,
            dp2px(100),dp2px(100),
            YYFloatView.FloatType.NoTouch,
            getImaView(R.drawable.wave),50,null,null),

    /**
     * Like circleView and rectView, this NoTouch constant has null listeners, so create hands null
     * to both listener setters of the builder.
     */
    pathView(0,0,
            0,0,
            0,0,
            YYFloatView.FloatType.NoTouch,
            new PathView(MyApp.getContext()),100,null,null),

    rectView(0,0,
            0,0,
            0,0,
            YYFloatView.FloatType.NoTouch,
            new View(MyApp.getContext()),50,null,null);


    /**
     * Per-constant state. Enum constants are singletons, so a value set here by one caller is what
     * every later create call sees.
     */
    private  int mStartX = 0;
    private  int mStartY = 0;
    private  int mCenterX = 0;
    private  int mCenterY = 0;
    private  int mWidth = 0;
    private  int mHeight = 0;
    private  YYFloatView.FloatType mFloatType = YYFloatView.FloatType.NoTouch;
    private  View mView ;
    private  int mShowDuration = -1;
    private  YYFloatView.OnViewClickListener mOnViewClickListener;
    private  YYFloatView.OnMoveListener mOnMoveListener;


    /**
     * Maps the stored button mode to a touch type. 0 gives Move, 1 gives Slid, and any other
     * value, such as 2 or -1, falls to Stop. create calls this again for menu, so a mode changed
     * after initialisation applies on the next build.
     */
    private static YYFloatView.FloatType getMode() {
        int mode = DataUtil.getFloatButtonMode(MyApp.getContext());
        YYFloatView.FloatType type ;
        switch (mode) {
            case 0:
                type = YYFloatView.FloatType.Move;
                break;
            case 1:
                type = YYFloatView.FloatType.Slid;
                break;
            default:
                type = YYFloatView.FloatType.Stop;
        }
        return type;
    }
    private static int getSizePx() {
        // Converts the stored size through DpUtil.dip2px. menu uses the same result for width and
        // height, so its button is always square.
        return DpUtil.dip2px(MyApp.getContext(), DataUtil.getFloatButtonSize(MyApp.getContext()));
    }
    public static int dp2px(float dp){
        return DpUtil.dip2px(MyApp.getContext(), dp);
    }


    private static View getImaView( int img) {
        ImageView imageView = new ImageView(MyApp.getContext());
        imageView.setImageResource(img);
        return imageView;
    }

    private static View getPauseView() {
        return View.inflate(MyApp.getContext(), R.layout.layout_float_pause, null);
    }

    //录制菜单的按钮
    private static View  getMenuView() {
        // Inflates the menu layout and sets the alpha of its id_menu image from a stored value.
        // Any exception while doing so is caught and printed, and the view is then returned with
        // the alpha from its layout.
        View view = View.inflate(MyApp.getContext(), R.layout.layout_float_menu, null);
        try {
            ImageView idMenu = (ImageView) view.findViewById(R.id.id_menu);
            float idMenuAlpha = DataUtil.getFloatButtonAlpha(MyApp.getContext());
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));//格式化小数
            // The stored value is divided by 100 and rounded to one decimal by the pattern. For
            // example, 63 gives 0.63, which formats to "0.6" and is applied as alpha 0.6.
            float fValue = idMenuAlpha / 100f;
            float alpha = Float.parseFloat(df.format(fValue));
            idMenu.setAlpha(alpha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private static View getSpeakView() {
        return View.inflate(MyApp.getContext(), R.layout.floatview_voice, null);
    }
    private static View getRecordView() {
        return View.inflate(MyApp.getContext(), R.layout.layout_float_record, null);
    }
    private static View getPointPlus() {
        return View.inflate(MyApp.getContext(), R.layout.view_point, null);
    }

    private static View getPathPlus() {
        return View.inflate(MyApp.getContext(), R.layout.view_path, null);
    }

    private static View getSwipPlus() {
        return View.inflate(MyApp.getContext(), R.layout.view_swipe, null);
    }

    private static View getPointList() {
        return View.inflate(MyApp.getContext(), R.layout.view_pointlist, null);
    }

    private static View getThreadDialog() {
        return View.inflate(MyApp.getContext(), R.layout.view_xy_sure, null);
    }

    /**
     * Stores the arguments in the order start point, centre point, width and height, touch type,
     * view, show duration, then the two listeners. The view passed in is the same object later
     * handed to the SDK.
     */
    FloatEnum(int startX, int startY,
              int centerX, int centerY,
              int width, int height,
              YYFloatView.FloatType floatType,
              View view,
              int showDuration,
              YYFloatView.OnViewClickListener onViewClickListener,
              YYFloatView.OnMoveListener onMoveListener){
        mStartX = startX;
        mStartY = startY;
        mCenterX = centerX;
        mCenterY = centerY;
        mWidth = width;
        mHeight = height;
        mFloatType = floatType;
        mView = view;
        mShowDuration = showDuration;
        mOnViewClickListener = onViewClickListener;
        mOnMoveListener = onMoveListener;
    }

    public int getStartX() {
        return mStartX;
    }

    /**
     * The setters change the constant for the whole process. Their values reach the screen only
     * through create, because an overlay that already exists is driven through the SDK by its tag.
     */
    public void setStartX(int startX) {
        mStartX = startX;
    }

    public int getStartY() {
        return mStartY;
    }

    public void setStartY(int startY) {
        mStartY = startY;
    }

    public int getCenterX() {
        return mCenterX;
    }

    public void setCenterX(int centerX) {
        mCenterX = centerX;
    }

    public int getCenterY() {
        return mCenterY;
    }

    public void setCenterY(int centerY) {
        mCenterY = centerY;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public YYFloatView.FloatType getFloatType() {
        return mFloatType;
    }

    public void setFloatType(YYFloatView.FloatType floatType) {
        mFloatType = floatType;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }

    public int getShowDuration() {
        return mShowDuration;
    }

    public void setShowDuration(int showDuration) {
        mShowDuration = showDuration;
    }

    public YYFloatView.OnViewClickListener getOnViewClickListener() {
        return mOnViewClickListener;
    }

    public void setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public YYFloatView.OnMoveListener getOnMoveListener() {
        return mOnMoveListener;
    }

    public void setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
        mOnMoveListener = onMoveListener;
    }

    /**
     * Builds a new overlay from the constant's current fields, tagged with its name. It does not
     * check for an existing overlay itself; show, showCenter and updateView do that check before
     * calling it.
     */
    private static void create(FloatEnum floatEnum){

        Log.d("FloatEnum", "creategetFloatType():" + floatEnum.getFloatType());
        //当类型为menu需要重新获取样式
        if(floatEnum.equals(menu)){
            floatEnum.setFloatType(getMode());
        }
        // Every field goes into one builder chain. So a value set just before, such as the centre
        // from showCenter or the view from updateView, is built into the new overlay.
        YYFloatViewSDK.getInstance().getBulider(MyApp.getContext())
                .setTag(floatEnum.toString())
                .setStartX(floatEnum.getStartX())
                .setStartY(floatEnum.getStartY())
                .setCenterX(floatEnum.getCenterX())
                .setCenterY(floatEnum.getCenterY())
                .setWidth(floatEnum.getWidth())
                .setHeight(floatEnum.getHeight())
                .setFloatType(floatEnum.getFloatType())
                .setView(floatEnum.getView())
                .setShowDuration(floatEnum.getShowDuration())
                .setOnMoveListener(floatEnum.getOnMoveListener())
                .setOnViewClickListener(floatEnum.getOnViewClickListener())
                .build();
    }

    /**
     * 彻底删除
     */
    public static void destroy(FloatEnum floatEnum) {
        // Removes whatever the SDK holds under this name. Any exception from the SDK is printed
        // and swallowed.
        try {
            YYFloatViewSDK.getInstance().destroy(floatEnum.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 显示悬浮控件如果不存在进行创建
     */
    public static void show(FloatEnum floatEnum){
        // When the SDK already returns a view for the tag, it is only shown again. A changed field
        // such as start point or touch type therefore has no effect on that overlay.
        if(YYFloatViewSDK.getInstance().getView(floatEnum.toString())==null){
            create( floatEnum);
        } else {
            YYFloatViewSDK.getInstance().show(floatEnum.toString());
        }
    }



    /**
     * 在指定的位置显示悬浮框
     */
    public static void showCenter(FloatEnum floatEnum,int centerX , int centerY){
        // On a first build the centre is written into the constant before create, so it also
        // applies to later builds. Otherwise the SDK moves the existing overlay, and the
        // constant's centre fields stay unchanged.
        if(YYFloatViewSDK.getInstance().getView(floatEnum.toString())==null){
            floatEnum.setCenterX(centerX);
            floatEnum.setCenterY(centerY);
            create( floatEnum);
        } else {
            YYFloatViewSDK.getInstance().showCenter(floatEnum.toString(),centerX,centerY);
        }
    }

    /**
     * 更新悬浮控件UI
     */
    public static void updateView(FloatEnum floatEnum,View view){
        // With no overlay yet, the new view replaces the constant's view and is built. Otherwise
        // only the SDK's overlay is updated, and getView on the constant still returns the old
        // view.
        if(YYFloatViewSDK.getInstance().getView(floatEnum.toString())==null){
            floatEnum.setView(view);
            create( floatEnum);
        } else {
            YYFloatViewSDK.getInstance().updateView(floatEnum.toString(),view);
        }
    }


    /**
     * 隐藏悬浮框
     */
    public static void hide(FloatEnum floatEnum){
        // Calls the SDK directly, without checking first that an overlay exists for the tag.
        YYFloatViewSDK.getInstance().hide(floatEnum.toString());
    }



    /**
     *   保存悬浮窗控制按钮x坐标
     */
    public static void setFloatStartX(String key, int floatButtonLocation) {
        // Stored in the preferences file DataUtil_1 under "setFloatStartX" plus the caller's key,
        // so a key of menu becomes setFloatStartXmenu. commit writes synchronously, so the value
        // can be read back at once.
        MyApp.getContext().getSharedPreferences("DataUtil_1", Activity.MODE_PRIVATE).edit().putInt("setFloatStartX" + key, floatButtonLocation).commit();
    }

    public static int getFloatStartX(String key) {
        // Falls back to half of MyApp.mWidth when nothing is stored for the key, for example 540
        // on a screen 1080 wide.
        return MyApp.getContext().getSharedPreferences("DataUtil_1", Activity.MODE_PRIVATE).getInt("setFloatStartX" + key, MyApp.mWidth / 2);
    }

    //  保存悬浮窗控制按钮y坐标
    public static void setFloatStartY(String key, int floatButtonLocation) {
        MyApp.getContext().getSharedPreferences("DataUtil_1", Activity.MODE_PRIVATE).edit().putInt("setFloatStartY" + key, floatButtonLocation).commit();
    }

    public static int getFloatStartY(String key) {
        // Same scheme for Y, falling back to half of MyApp.mHeight.
        return MyApp.getContext().getSharedPreferences("DataUtil_1", Activity.MODE_PRIVATE).getInt("setFloatStartY" + key, MyApp.mHeight / 2);
    }


}
