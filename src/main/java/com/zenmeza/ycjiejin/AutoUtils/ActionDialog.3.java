/*
 * Builds the editors for automation action details: single tap points, point lists, drawn paths,
 * swipes and random time ranges. Picking on screen happens in floating overlays shown through
 * FloatEnum. Typing values happens in bottom dialogs from LayoutDialogUtil, and some of these hand
 * off to an overlay and then reopen with its result. On confirm, every y coordinate taken from an
 * overlay view gets the status bar height added. The values are packed into a DetailBean or passed
 * to a point callback, while cancel hides the overlay and calls setReult(false, null). The fields
 * mLocation and mPointBeanList and the mTimer/mTask pair are shared across these callbacks, one
 * set per instance, so only one editor of each kind should be open at a time.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.FloatView.FloatEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.ChosePathView;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.PointChoseView;
import com.zenmeza.ycjiejin.UI.View.PointView;
import com.zenmeza.ycjiejin.UI.View.SwipeView;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActionDialog {
    /**
     * Receives the confirmed point from addPointView, with y already shifted down by the status
     * bar height.
     */
    public interface OnPointListener {
        void result(int x, int y);
    }

    /**
     * Coordinate label of the point overlay, reassigned on every addPointView call, so live
     * updates always go to the overlay opened most recently.
     */
    private TextView mLocation;
    /**
     * Latest points reported by PointChoseView. addPointListView replaces it with a new empty list
     * on every open, so confirming before any point is placed returns an empty list.
     */
    private List<PointBean>mPointBeanList;

    /**
     * Start and end of a swipe in screen coordinates, with both y values already shifted by the
     * status bar height.
     */
    public interface OnSwipListener {
        void result(int x0, int y0, int x1, int y1);
    }

    /**
     * Callback handed to editXY by buttomPointList; it receives the typed x and y of one new
     * point.
     */
    public interface EditMethodXY {
        void edit(int x, int y);
    }

    /**
     * Shows an explanation dialog for an action until its per-action flag is set, keyed by
     * action.toString(). Either way the listener gets (true, ""), so the caller always continues
     * whichever button is pressed.
     */
    private void showHelp(ActionEnum action, String message, final OnBasicListener listener) {
        if (DataUtil.getHasShowActionTip(MyApp.getContext(), action.toString())) {
            if (listener != null) {
                listener.result(true, "");
            }
        } else {
            // A false result persists the flag, so this action's tip is skipped from then on. A
            // true result leaves it unset, so the tip appears again next time.
            LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "说明", message, false, false, "不再提示", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                @Override
                public void result(boolean state) {
                    if (!state) {
                        DataUtil.setHasShowActionTip(MyApp.getContext(), action.toString(), true);
                    }
                    if (listener != null) {
                        listener.result(true, "");
                    }
                }
            });
        }
    }

    /**
     * A null detailBean means a new swipe. The endpoints are first picked on the overlay starting
     * from (0,0,0,0), then a bean with repeat 1 and duration 300 is opened in buttomSwipe for fine
     * tuning. A non-null bean goes straight to buttomSwipe. The inner detailBean variables shadow
     * the parameter.
     */
    private void swip(DetailBean detailBean) {
        if (detailBean == null) {
            //一定是没有X0
            addSwipeView(0, 0, 0, 0, new OnSwipListener() {
                @Override
                public void result(int x0, int y0, int x1, int y1) {
                    DetailBean detailBean = new DetailBean();
                    detailBean.setPointX0(x0);
                    detailBean.setPointY0(y0);
                    detailBean.setPointX1(x1);
                    detailBean.setPointY1(y1);
                    detailBean.setRepeat(1);
                    detailBean.setDruation(300);
                    // The state reported by buttomSwipe is not consulted; setReult always receives
                    // true here.
                    buttomSwipe(detailBean, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean state, DetailBean detailBean) {
                            setReult(true, detailBean);
                        }
                    });
                }
            });
        } else {
            buttomSwipe(detailBean, new OnDetailBeanListener() {
                @Override
                public void result(boolean state, DetailBean detailBean) {
                    setReult(true, detailBean);
                }
            });
        }
    }

    /**
     * Point picker overlay with PointView starting at (x, y). The result is the view's centre plus
     * the status bar height, e.g. centre (540, 900) with a 72 px bar gives (540, 972). Any
     * exception while wiring is printed and swallowed, and the listener is then never called.
     */
    private void addPointView(int x, int y, final OnPointListener listener) {
        try {
            FloatEnum.show(FloatEnum.pointPlusView);
            View floatView = FloatEnum.pointPlusView.getView();
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            mLocation = (TextView) floatView.findViewById(R.id.id_location);
            ImageView left = (ImageView) floatView.findViewById(R.id.id_left);
            ImageView right = (ImageView) floatView.findViewById(R.id.id_right);
            ImageView up = (ImageView) floatView.findViewById(R.id.id_up);
            ImageView down = (ImageView) floatView.findViewById(R.id.id_down);
            final PointView pointView = (PointView) floatView.findViewById(R.id.id_pointview);
            pointView.setLocation(x, y);
            // Live label while dragging, showing the same shifted y that confirming will return,
            // so what the user reads matches the result.
            pointView.setOnLocationListener(new PointView.onLocationListener() {
                @Override
                public void result(int x, int y) {
                    int ydata = y;
                    // The status bar height is added in either orientation, so rotation does not
                    // change the offset applied.
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                        ydata += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    } else {
                        ydata += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    }
                    mLocation.setText("X=" + x + "," + "Y=" + ydata);
                }
            });
            // Each arrow nudges the point through setTouch, which repeats for as long as the arrow
            // is held.
            setTouch(left, "left", pointView);
            setTouch(right, "right", pointView);
            setTouch(up, "up", pointView);
            setTouch(down, "down", pointView);
            // Cancel reports failure through setReult and never calls the listener, so a dialog
            // dismissed before opening this overlay is not reopened by it.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.pointPlusView);
                    setReult(false, null);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Vibrates before hiding and reading the centre; the offset below mirrors the
                    // live label.
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.pointPlusView);
                    int resultX = pointView.getCententX();
                    int resultY = pointView.getCententY();
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                        resultY += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    } else {
                        resultY += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    }
                    if (listener != null) {
                        listener.result(resultX, resultY);
                    }
                }
            });
            FloatEnum.show(FloatEnum.pointPlusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A press applies one step at once through PointView.change(tag), then repeats it every 20 ms
     * until ACTION_UP. Returning true consumes the event, so the view keeps receiving the rest of
     * the gesture including ACTION_UP.
     */
    private void setTouch(View view, final String tag, final PointView pointView) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pointView.change(tag);
                        // Any running repeat is cancelled first, so at most one timer exists even
                        // when a second arrow is pressed before the first is released.
                        stopTimer();
                        mTimer = new Timer();
                        mTask = new TimerTask() {
                            public void run() {
                                pointView.change(tag);
                            }
                        };
                        // 20 ms initial delay and 20 ms period: after the immediate step, about 50
                        // further steps per second while held.
                        mTimer.schedule(mTask, 20, 20);// 加载计时器
                        break;
                    case MotionEvent.ACTION_UP:
                        stopTimer();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Cancels the task and the timer and nulls both, so calling it again or with nothing scheduled
     * does nothing.
     */
    private void stopTimer() {
        try {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The one repeat timer and its task, shared by every arrow of the point overlay through
     * setTouch and stopTimer.
     */
    private Timer mTimer;
    private TimerTask mTask;

    /**
     * Overlay for placing several points. The count label and the hint follow each list
     * PointChoseView reports. Confirming shifts every point by the status bar height and returns a
     * DetailBean with only the point list set. Unlike the other overlays, FloatEnum.show is called
     * once, before wiring.
     */
    private void addPointListView(final OnDetailBeanListener listener) {
        try {
            mPointBeanList=new ArrayList<>();
            FloatEnum.show(FloatEnum.pointListView);
            View floatView = FloatEnum.pointListView.getView();
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            final TextView tip = (TextView) floatView.findViewById(R.id.id_tip);
            final TextView num = (TextView) floatView.findViewById(R.id.id_num);
            ImageView des = (ImageView) floatView.findViewById(R.id.id_des);
            ImageView reset = (ImageView) floatView.findViewById(R.id.id_reset);
            final PointChoseView pointChoseView = (PointChoseView) floatView.findViewById(R.id.id_pointchoseview);
            // The hint is shown only while the list is empty, and the counter shows the size, e.g.
            // "3" after three points.
            pointChoseView.setOnPointListListener(new PointChoseView.onPointListListener() {
                @Override
                public void result(List<PointBean> list) {
                    mPointBeanList=list;
                    if (mPointBeanList.size() > 0) {
                        tip.setVisibility(View.GONE);
                    } else {
                        tip.setVisibility(View.VISIBLE);
                    }
                    num.setText(""+mPointBeanList.size());
                }
            });
            des.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pointChoseView.desPoint();
                }
            });
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pointChoseView.resetPoint();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.pointListView);
                    setReult(false, null);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.pointListView);
                    // Builds new PointBeans instead of altering the reported ones, e.g. (100, 200)
                    // with a 72 px bar becomes (100, 272).
                    List<PointBean> resultList=new ArrayList<>();
                    for (PointBean bean:mPointBeanList){
                        int x=bean.getX();
                        int y=bean.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())){
                            y+=StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }else {
                            y+=StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }
                        resultList.add(new PointBean(x,y));
                    }
                    DetailBean detailBean=new DetailBean();
                    detailBean.setPointBeanList(resultList);
                    listener.result(true,detailBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Path drawing overlay. A non-null detailBean preloads its points and duration into
     * ChosePathView, hides the hint and shows the duration; null starts empty with the hint
     * visible.
     */
    private void addPathView(DetailBean detailBean,final OnDetailBeanListener listener) {
        try {
            FloatEnum.show(FloatEnum.pathPlus);
            View floatView = FloatEnum.pathPlus.getView();
            final TextView tip = (TextView) floatView.findViewById(R.id.id_tip);
            final TextView pathTime = (TextView) floatView.findViewById(R.id.id_time);
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            ImageView reset = (ImageView) floatView.findViewById(R.id.id_reset);
            final ChosePathView chosePathView = (ChosePathView) floatView.findViewById(R.id.id_path_view);
            if (detailBean!=null){
                tip.setVisibility(View.GONE);
                chosePathView.setPointList(detailBean.getPointBeanList());
                chosePathView.setDuration(detailBean.getDruation());
                pathTime.setText(""+detailBean.getDruation());
            }
            // A null or empty path shows the hint and clears the time label; otherwise the label
            // shows the time reported with the list.
            chosePathView.setOnPathListener(new ChosePathView.onPathListener() {
                @Override
                public void result(List<PointBean> list,int time) {
                    if (list == null) {
                        tip.setVisibility(View.VISIBLE);
                        pathTime.setText("");
                    } else {
                        if (list.size() == 0) {
                            tip.setVisibility(View.VISIBLE);
                            pathTime.setText("");
                        } else {
                            tip.setVisibility(View.GONE);
                            pathTime.setText(""+time);
                        }
                    }
                }
            });
            // The hint is shown at once on reset, without waiting for a path callback.
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tip.setVisibility(View.VISIBLE);
                    chosePathView.resetPath();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.pathPlus);
                    setReult(false,null);
                }
            });
            // Each point's y is shifted by the status bar height, logged before and after, and the
            // duration is read back from chosePathView rather than from the label.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.pathPlus);
                    List<PointBean> list = chosePathView.getPointList();
                    List<PointBean> resutl=new ArrayList<>();
                    for (PointBean bean:list){
                        LogUtil.d("ActionDialog","beangetY():"+bean.getY());
                        int pointY=bean.getY()+StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        LogUtil.d("ActionDialog","beangetY():"+pointY);
                        resutl.add(new PointBean(bean.getX(),pointY));
                    }
                    DetailBean bean=new DetailBean();
                    bean.setPointBeanList(resutl);
                    bean.setDruation(chosePathView.getDuration());
                    listener.result(true,bean);
                }
            });
            FloatEnum.show(FloatEnum.pathPlus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swipe overlay seeded with both endpoints. Arrow clicks move it one SwipeView.change step per
     * click, with no hold repeat. Confirming shifts both y values, e.g. (100,800)->(100,300) with
     * a 72 px bar yields (100,872,100,372). The listener is called without a null check; swip
     * always passes one.
     */
    private void addSwipeView(int x0, int y0, int x1, int y1, OnSwipListener listener) {
        try {
            FloatEnum.show(FloatEnum.swipPlus);
            View floatView = FloatEnum.swipPlus.getView();
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            ImageView left = (ImageView) floatView.findViewById(R.id.id_left);
            ImageView right = (ImageView) floatView.findViewById(R.id.id_right);
            ImageView up = (ImageView) floatView.findViewById(R.id.id_up);
            ImageView down = (ImageView) floatView.findViewById(R.id.id_down);
            final SwipeView swipeView = (SwipeView) floatView.findViewById(R.id.id_swipe_view);
            swipeView.setData(x0, y0, x1, y1);
            setClick(left, "left", swipeView);
            setClick(right, "right", swipeView);
            setClick(up, "up", swipeView);
            setClick(down, "down", swipeView);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.swipPlus);
                    setReult(false, null);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.swipPlus);
                    int resultX0 = swipeView.getCententX0();
                    int resultX1 = swipeView.getCententX1();
                    int resultY0 = swipeView.getCententY0();
                    int resultY1 = swipeView.getCententY1();
                    // Unlike the point editors, no orientation check is made; both y values are
                    // always shifted.
                    resultY0 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    resultY1 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    listener.result(resultX0, resultY0, resultX1, resultY1);
                }
            });
            FloatEnum.show(FloatEnum.swipPlus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One step per click; contrast setTouch, which repeats while the button is held.
     */
    private void setClick(ImageView view, final String tag, final SwipeView swipeView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeView.change(tag);
            }
        });
    }

    /**
     * Bottom dialog for a minimum and maximum, prefilled from detailBean when present. Confirm is
     * blocked while checkEmpty reports an empty field. The result is a new DetailBean carrying
     * only minNum and maxNum.
     */
    public void buttomRandomTime(final DetailBean detailBean, final OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_random_time, true);
        final EditText min = (EditText) dialog.findViewById(R.id.edit_min);
        final EditText max = (EditText) dialog.findViewById(R.id.edit_max);
        if (detailBean!=null){
            fillValue(min,""+detailBean.getMinNum());
            fillValue(max,""+detailBean.getMaxNum());
        }
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(min,max)) {
                    return;
                }
                dialog.dismiss();
                DetailBean bean=new DetailBean();
                bean.setMinNum(getIntValue(min));
                bean.setMaxNum(getIntValue(max));
                listener.result(true,bean);
            }
        });
    }



    /**
     * Bottom dialog for one tap. An existing bean fills all six fields, while a new one only
     * pre-sets the press duration to defaultPress. The result carries point, repeat, duration and
     * offsets.
     */
    public void buttomPoint(DetailBean detailBean, int defaultPress, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_point, true);
        final EditText pointX = (EditText) dialog.findViewById(R.id.point_x);
        final EditText pointY = (EditText) dialog.findViewById(R.id.point_y);
        final EditText repeat = (EditText) dialog.findViewById(R.id.edit_repeat);
        final EditText druation = (EditText) dialog.findViewById(R.id.edit_press);
        final EditText offsetX = (EditText) dialog.findViewById(R.id.offset_x);
        final EditText offsetY = (EditText) dialog.findViewById(R.id.offset_y);
        TextView chooseTv = (TextView) dialog.findViewById(R.id.chose_point);
        if (detailBean!=null){
            fillValue(pointX,""+detailBean.getPointX0());
            fillValue(pointY,""+detailBean.getPointY0());
            fillValue(repeat,""+detailBean.getRepeat());
            fillValue(druation,""+detailBean.getDruation());
            fillValue(offsetX,""+detailBean.getOffsetX());
            fillValue(offsetY,""+detailBean.getOffsetY());
        }else {
            druation.setText(""+defaultPress);
        }
        // Picking on screen dismisses this dialog, opens the point overlay at the currently typed
        // coordinates, and on confirm reshows the dialog with the picked values written into the x
        // and y fields.
        chooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addPointView(getIntValue(pointX), getIntValue(pointY), new OnPointListener() {
                    @Override
                    public void result(int x, int y) {
                        dialog.show();
                        pointX.setText(x + "");
                        pointY.setText(y + "");
                    }
                });

            }
        });
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // All six fields must be non-empty before the dialog closes; otherwise the click
                // is ignored and the dialog stays open.
                if (checkEmpty(pointX, pointY,repeat,offsetX,offsetY,druation)) {
                    return;
                }
                dialog.dismiss();
                DetailBean bean=new DetailBean();
                bean.setPointX0(getIntValue(pointX));
                bean.setPointY0(getIntValue(pointY));
                bean.setRepeat(getIntValue(repeat));
                bean.setDruation(getIntValue(druation));
                bean.setOffsetX(getIntValue(offsetX));
                bean.setOffsetY(getIntValue(offsetY));
                listener.result(true,bean);
            }
        });
    }

    /**
     * Bottom dialog listing points through PointListAdapter, starting from the bean's list or an
     * empty one. Add closes the dialog, asks editXY for a point with empty defaults, then reopens
     * and appends it.
     */
    public void buttomPointList(DetailBean detailBean, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_pointlist, true);
        ListView listView = (ListView) dialog.findViewById(R.id.id_listview);
        TextView add = (TextView) dialog.findViewById(R.id.id_add);
        List<PointBean> list=new ArrayList<PointBean>();
        if (detailBean!=null){
            list=detailBean.getPointBeanList();
        }
        final PointListAdapter adapter = new PointListAdapter(list);
        listView.setAdapter(adapter);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                editXY(MyApp.getContext(), R.layout.dialog_editxy_layout, "", "", new EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        dialog.show();
                        adapter.addPoint(new PointBean(x, y));
                    }
                });
            }
        });
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // No check is made here, so an empty adapter list is returned as it is with state
                // true.
                dialog.dismiss();
                List<PointBean> result=adapter.getPointList();
                DetailBean bean=new DetailBean();
                bean.setPointBeanList(result);
                listener.result(true,bean);
            }
        });
    }

}
