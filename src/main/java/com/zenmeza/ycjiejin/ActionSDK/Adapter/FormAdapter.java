/*
 * Editable list of text entries, one row per string, each with edit and delete buttons. Edit opens
 * a text dialog seeded with the current value and writes the result back at the row's index;
 * delete removes that index and redraws. The list is kept by reference, so getList returns the
 * edited data directly.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import java.util.List;

public class FormAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public FormAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // There is no extra add row here; entries are added through addText or addTextList.
        return mList.size();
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
        // Rows are inflated fresh on each call; convertView is not reused.
        final View itemView = View.inflate(mContext, R.layout.item_text_form, null);
        final TextView name = itemView.findViewById(R.id.id_name);
        ImageView id_edit = itemView.findViewById(R.id.id_edit);
        ImageView id_del = itemView.findViewById(R.id.id_del);

        final String s = mList.get(positon);
        name.setText(s);

        id_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the list at click time to seed the dialog, so it shows the current value
                // even after an earlier in-place edit.
                LayoutDialogUtil.getInstance().edit(mContext, 1, "编辑文字", "请输入",mList.get(positon), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String content) {
                        mList.set(positon, content);
                        // Only this row's label is changed, since the row view already stands for
                        // that index and needs no redraw.
                        name.setText(content);
                    }
                });
            }
        });
        id_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal shifts later entries down one index, and the redraw rebinds every row so
                // their captured positions match the list again.
                mList.remove(positon);
                FormAdapter.this.notifyDataSetChanged();
            }
        });

        return itemView;
    }

    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addText(String s) {
        mList.add(s);
        notifyDataSetChanged();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one.
     */
    public void addTextList(List<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
        // As in ColorAdapter, a second redraw after a bulk add comes 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }
}
