/*
 * Editable list of colour strings followed by one extra "add" row. Each stored string gets a
 * leading # and is upper-cased to paint its swatch, with white used when parsing fails. Edit opens
 * a text dialog that writes the new value back at the row's index, and delete removes that index
 * and redraws. Tapping the add row only signals the OnGetColorAction listener; values are actually
 * added through addText or addTextList.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import java.util.List;

public class ColorAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * Static, so setting it on any instance replaces the callback for every ColorAdapter.
     */
    public static OnResultColor mOnResultColor;

    public void setOnResultColor(OnResultColor mOnResultColor) {
        ColorAdapter.mOnResultColor = mOnResultColor;
    }

    public void setOnGetColorAction(OnGetColorAction mOnGetColorAction) {
        this.mOnGetColorAction = mOnGetColorAction;
    }

    private OnGetColorAction mOnGetColorAction;

    /**
     * Called with true when the trailing add row is tapped.
     */
    public interface OnGetColorAction {
        void result(boolean s);
    }

    public interface OnResultColor {
        void result(String s);
    }


    public ColorAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // One row beyond the data is the add button, so an empty list still shows a single row.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        final View itemView = View.inflate(mContext, R.layout.item_text_color, null);
        final TextView name = itemView.findViewById(R.id.id_name);
        ImageView id_edit = itemView.findViewById(R.id.id_edit);
        ImageView id_del = itemView.findViewById(R.id.id_del);
        final View colorBg = itemView.findViewById(R.id.id_color);

        LinearLayout layout = itemView.findViewById(R.id.main_layout);
        TextView addLayout = itemView.findViewById(R.id.add_layout);

        // The index equal to the data size is the add row; e.g. with 3 colours, positions 0 to 2
        // are swatches and 3 is the add row.
        if (positon == mList.size()) {
            layout.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnGetColorAction.result(true);
                }
            });
        } else {
            layout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);

            final String s = mList.get(positon);
            try {
                // Values are stored without the #, e.g. "ff0000" is parsed as #FF0000; anything
                // Color.parseColor cannot read throws, and the catch paints the swatch white
                // instead.
                colorBg.setBackgroundColor(Color.parseColor("#" + s.toUpperCase()));
            }catch (Exception e){
                e.printStackTrace();
                colorBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            name.setText(s);
            id_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog starts from the value captured when the row was bound; on save
                    // the list entry, label and swatch update in place without a full redraw.
                    LayoutDialogUtil.getInstance().edit(mContext, 1, "编辑文字", "请输入",s, new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String content) {
                            mList.set(positon, content);
                            name.setText(content);
                            try {
                                colorBg.setBackgroundColor(Color.parseColor("#" + content.toUpperCase()));
                            }catch (Exception e){
                                e.printStackTrace();
                                colorBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    });
                }
            });
            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the position captured at bind time, then redraws so
                    // later rows shift up and are bound to fresh indices.
                    mList.remove(positon);
                    notifyDataSetChanged();
                }
            });
        }

        return itemView;
    }

    /**
     * Returns the live backing list, so edits and deletions made in the rows show up in it.
     */
    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * New values go to the end of the data, which puts them just above the add row.
     */
    public void addText(String s) {
        mList.add(s);
        notifyDataSetChanged();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this needs a thread with one, and the
     * delayed redraw runs on that same thread.
     */
    public void addTextList(List<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
        // A second redraw after a bulk add comes 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);

    }
}
