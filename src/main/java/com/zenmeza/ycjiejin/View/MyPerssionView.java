/*
 * A permission-style row built from XML attributes: an icon on a background, a title, an optional
 * detail line and up to three action buttons (yes, no, normal). The attribute constructor inflates
 * the layout and applies the attributes. It also wires each button to report its ShowType to one
 * shared listener. The setters and showType then change the text and which button is visible at
 * runtime. Views made with the context-only constructor never inflate, so their view fields stay
 * null.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.R;

public class MyPerssionView extends LinearLayout{
    private TextView mName;
    private TextView mDetail;
    private TextView mPerYes;
    private TextView mPerNo;
    private TextView mPerNormal;
    /**
     * One receiver for all three buttons; while it is null, taps are ignored.
     */
    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 按钮样式：确定、取消、正常
     */
    public enum ShowType{
        YES,
        NO,
        NORMAL;
    }
    /**
     * Builds an empty view with no children, so setTitle, setDetail and setNorMalName do nothing,
     * and showType needs the attribute constructor to have run.
     */
    public MyPerssionView(Context context) {
        super(context);
    }


    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyPermissionView);
        int imgRes = ta.getResourceId(R.styleable.MyPermissionView_img, R.drawable.per_as);
        int imgbjRes = ta.getResourceId(R.styleable.MyPermissionView_imgbj, R.drawable.cbg1);
        String name = ta.getString(R.styleable.MyPermissionView_name);
        String norName = ta.getString(R.styleable.MyPermissionView_norName);
        String detail = ta.getString(R.styleable.MyPermissionView_detail);
        // The three visibility flags default to false, so a button stays hidden unless its
        // attribute is set to true.
        boolean isShowYes = ta.getBoolean(R.styleable.MyPermissionView_isShowYes, false);
        boolean isShowNo = ta.getBoolean(R.styleable.MyPermissionView_isShowNo,false);
        boolean isShowNor = ta.getBoolean(R.styleable.MyPermissionView_isShowNor,false);
        // Recycling comes only after every attribute is read, since a recycled TypedArray must not
        // be read again.
        ta.recycle();

        // With attachToRoot true the layout is added to this view and the returned root is this
        // view, so the lookups below search its new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_permissiong, this, true);
        ImageView img = (ImageView) inflate.findViewById(R.id.id_view_per_img);
        mName = (TextView) inflate.findViewById(R.id.id_view_per_name);
        mDetail = (TextView) inflate.findViewById(R.id.id_view_per_detail);
        mPerYes = inflate.findViewById(R.id.id_view_per_yes);
        mPerNo = inflate.findViewById(R.id.id_view_per_no);
        mPerNormal = inflate.findViewById(R.id.id_view_per_normal);
        // The icon comes from the img attribute through Glide, while imgbj becomes the ImageView
        // background, so the two are layered.
        Glide.with(context).load(imgRes).into(img);
        img.setBackgroundResource(imgbjRes);
        // A missing or empty name keeps whatever text the layout already gives the title.
        if (!TextUtils.isEmpty(name)){
            mName.setText(name);
        }

        if (!TextUtils.isEmpty(norName)){
            mPerNormal.setText(norName);
        }


        // An empty detail is collapsed with GONE so it takes no space in the row.
        if (!TextUtils.isEmpty(detail)){
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }else {
            mDetail.setVisibility(GONE);
        }

        if (isShowYes){
            mPerYes.setVisibility(VISIBLE);
        }else {
            mPerYes.setVisibility(GONE);
        }
        // Listeners are attached even to hidden buttons, so a button revealed later by showType
        // already reports its tap.
        mPerYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.YES);
                }
            }
        });
        if (isShowNo){
            mPerNo.setVisibility(VISIBLE);
        }else {
            mPerNo.setVisibility(GONE);
        }
        mPerNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.NO);
                }
            }
        });
        if (isShowNor){
            mPerNormal.setVisibility(VISIBLE);
        }else {
            mPerNormal.setVisibility(GONE);
        }
        mPerNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.NORMAL);
                }
            }
        });
    }
    //设置标题
    public void setTitle(String title){
        if (mName != null){
            mName.setText(title);
        }
    }
    //详情描述
    public void setDetail(String detail){
        // Unlike the constructor, this always makes the detail visible, even for an empty string.
        if (mDetail != null){
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }
    //设置正常状态的按钮
    public void setNorMalName(String name){
        // Reveals the normal button as well as renaming it.
        if (mPerNormal != null){
            mPerNormal.setVisibility(VISIBLE);
            mPerNormal.setText(name);
        }
    }
    //设置显示的样式
    public void showType(ShowType type){
        // Hiding all three first leaves exactly one button shown; for example showType(NO) leaves
        // only the no button visible.
        mPerYes.setVisibility(GONE);
        mPerNo.setVisibility(GONE);
        mPerNormal.setVisibility(GONE);
        switch (type){
            case YES:
                mPerYes.setVisibility(VISIBLE);
                break;
            case NO:
                mPerNo.setVisibility(VISIBLE);
                break;
            case NORMAL:
                mPerNormal.setVisibility(VISIBLE);
                break;
        }
    }
    /**
     * Tells the receiver which of the three buttons was tapped.
     */
    public interface onItemClickListener{
        void onItemClick(ShowType type);
    }
}
