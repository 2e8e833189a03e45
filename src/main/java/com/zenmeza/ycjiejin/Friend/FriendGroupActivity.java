/*
 * Shows the devices of one group, chosen by the shared DataUtil.fgID and titled with
 * DataUtil.fgTitle, in a list that can be searched and multi-selected. onResume reloads the list
 * from RemoteDevBeanSqlUtil through showListView, which builds a new RemoteDevAdapter each time.
 * The search box filters the kept full list. The bottom buttons send share, execute, stop,
 * select-all and cancel to that adapter. The title-bar menu adds devices by camera scan, by a
 * picked image, by typed ID, or by moving devices from other groups, and each path ends with
 * showListView so the list reflects the database.
 */
package com.zenmeza.ycjiejin.Friend;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZxindSDK.ZxingSdk;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.Util.ZxingUtils;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendGroupActivity extends BaseActivity {
    private static final String TAG = "FriendGroupActivity";

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_empty_layout)
    TextView mIdEmptyLayout;
    @Bind(R.id.id_search_edit)
    EditText mIdSearchEdit;
    @Bind(R.id.id_clear)
    ImageView mIdClear;
    @Bind(R.id.recyclerView_layout)
    LinearLayout mRecyclerViewLayout;
    @Bind(R.id.bt_cancel)
    LinearLayout mBtCancel;
    @Bind(R.id.bt_share)
    LinearLayout mBtShare;
    @Bind(R.id.bt_execute)
    LinearLayout mBtExecute;
    @Bind(R.id.bt_stop)
    LinearLayout mBtStop;
    @Bind(R.id.bt_all)
    LinearLayout mBtAll;
    @Bind(R.id.id_bottom_layout)
    LinearLayout mIdBottomLayout;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    /**
     * Reset to false on every reload, together with mChoseIDSet.
     */
    public boolean mCheckFlag = false;
    private Set<String> mChoseIDSet = new HashSet<>();

    private RemoteDevAdapter mRemoteDevAdapter;
    /**
     * Full, unfiltered device list for the current group; the search filter always starts from
     * this list, not from what the adapter currently shows.
     */
    private List<RemoteDevBean> mFgList;

    private int REQUEST_CODE = 1893;
    private int REQUEST_IMAGE = 1894;
    /**
     * Latest text from the search box, updated on every change.
     */
    private String mSearchName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_dev_list);
        ButterKnife.bind(this);
        setEdit();
        // Back closes the activity, and the menu item opens the add-device menu; title taps do
        // nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                addMethod();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and list are refreshed here rather than in onCreate, so changes made in
        // another screen or by an add path appear when the activity returns to the foreground.
        mIdTitleBar.setTitle(DataUtil.fgTitle);
        showListView();
    }

    private void setEdit(){
        mIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIdSearchEdit.setText("");
            }
        });
        // Filtering runs in onTextChanged, once per edit, so each keystroke rebuilds the shown
        // list.
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // An empty box hides the clear icon and restores the full list, with a null
                // highlight term.
                if (TextUtils.isEmpty(mSearchName)) {
                    mIdClear.setVisibility(View.GONE);
                    if (mRemoteDevAdapter != null) {
                        mRemoteDevAdapter.setData(mFgList, null);
                    }
                } else {
                    mIdClear.setVisibility(View.VISIBLE);
                    List<RemoteDevBean> l = new ArrayList<>();
                    if (mFgList != null && mFgList.size() > 0) {
                        for (RemoteDevBean rb : mFgList) {
                            // A device is kept if its ID or its name contains the text
                            // (case-sensitive). For example, text "12" keeps ID "A123" and also
                            // name "Room12". The else-if makes sure a device matching both is
                            // added only once. The text is passed to the adapter as the second
                            // argument.
                            if (rb.getRemoteID().contains(mSearchName)) {
                                l.add(rb);
                            } else if (rb.getRemoteName().contains(mSearchName)) {
                                l.add(rb);
                            }
                        }
                        if (mRemoteDevAdapter != null) {
                            mRemoteDevAdapter.setData(l, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reloads mFgList from the database and replaces the adapter, which also drops any selection
     * and returns to a non-selecting state.
     */
    private void showListView() {
        // The group ID "666" selects devices with no group; any other ID selects devices whose
        // group ID matches.
        if (DataUtil.fgID.equals("666")) {
            mFgList = RemoteDevBeanSqlUtil.getInstance().searchAllUnGroup();
        } else {
            mFgList = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupID(DataUtil.fgID);
        }
        // Any exception here, including a null list, is only printed, and the previous adapter
        // stays on screen.
        try {
            if (mFgList.size() == 0) {
                if (mIdEmptyLayout != null) {
                    mIdEmptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIdEmptyLayout != null) {
                    mIdEmptyLayout.setVisibility(View.GONE);
                }
            }
            mCheckFlag=false;
            mChoseIDSet.clear();
            // The new adapter gets the full mFgList, so text still in the search box is not
            // reapplied until it changes again.
            mRemoteDevAdapter = new RemoteDevAdapter(this, mFgList);
            // The adapter reports selection mode through this callback: true shows the bottom
            // action bar, false hides it.
            mRemoteDevAdapter.setOnLongChoseListener(new RemoteDevAdapter.OnLongChoseListener() {
                @Override
                public void result(boolean flag) {
                    if (flag) {
                        mIdBottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        mIdBottomLayout.setVisibility(View.GONE);
                    }
                }
            });
            mIdListview.setAdapter(mRemoteDevAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.bt_cancel, R.id.bt_share, R.id.bt_execute, R.id.bt_stop, R.id.bt_all})
    public void onViewClicked(View view) {
        // Runs ClickUtils.onlyVibrate before every button action.
        ClickUtils.onlyVibrate(this);
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Each action is null-guarded because mRemoteDevAdapter is first created in
                // showListView, and a failure there leaves it null.
                if(mRemoteDevAdapter!=null){
                    mRemoteDevAdapter.setCheckFlag(false);
                }
                break;
            case R.id.bt_share:
                if(mRemoteDevAdapter!=null){
                    mRemoteDevAdapter.share();
                }
                break;
            case R.id.bt_execute:
                if(mRemoteDevAdapter!=null){
                    mRemoteDevAdapter.execute();
                }
                break;
            case R.id.bt_stop:
                if(mRemoteDevAdapter!=null){
                    mRemoteDevAdapter.stop();
                }
                break;
            case R.id.bt_all:
                if(mRemoteDevAdapter!=null){
                    mRemoteDevAdapter.setcheckAll();
                }
                break;
        }
    }



    /**
     * The index passed to click is the position in this list, so the case numbers below depend on
     * this add order: 0 scan, 1 album, 2 manual, 3 import.
     */
    private void addMethod() {
        List<LayoutDialogUtil.MenuBean> l = new ArrayList<>();
        l.add(new LayoutDialogUtil.MenuBean(R.drawable.tool_zxing, "拍照扫码", null));
        l.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));
        l.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "手动输入", null));
        l.add(new LayoutDialogUtil.MenuBean(R.drawable.fg_remove, "导入其他设备", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(this, l, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int i) {
                switch (i) {
                    // A non-empty scan result goes to ZxingUtils.reslove, and the list is reloaded
                    // only when that callback reports success.
                    case 0:
                        //扫码
                        ZxingSdk.getInstance(FriendGroupActivity.this).startScan(true, new ZxingSdk.OnZxingResultListener() {
                            @Override
                            public void result(String text) {
                                if (!TextUtils.isEmpty(text)) {
                                    ZxingUtils.getInstance().reslove(FriendGroupActivity.this, text, new OnBasicListener() {
                                        @Override
                                        public void result(boolean s, String l) {
                                            if (s) {
                                                showListView();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean flag, String reslut) {
                                // When YYPerUtils.sd reports flag true, one image is picked. Its
                                // file is decoded to a bitmap, the code in it is read, and the
                                // result is resolved like a camera scan. Only the first image is
                                // used.
                                if (flag) {
                                    //从相册选图识别
                                    YYImgSDK.getInstance(FriendGroupActivity.this).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean boolSuc, String message, List<ImageBean> imageFiles) {
                                            if (boolSuc) {
                                                String resultText = ZxingSdk.resloveBtimap(BitmapFactory.decodeFile(imageFiles.get(0).getImagePath()));
                                                ZxingUtils.getInstance().reslove(FriendGroupActivity.this, resultText, new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean s, String l) {
                                                        if (s) {
                                                            showListView();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2:
                        // The entered text becomes the new bean's second constructor argument. The
                        // bean is placed in the current group using DataUtil.fgID and fgTitle and
                        // then saved through addOrUpdate.
                        LayoutDialogUtil.getInstance().edit(FriendGroupActivity.this, 1, "添加设备", "请输入设备ID", "", new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String msg) {
                                RemoteDevBean rb = new RemoteDevBean(null, msg, "--", "",
                                        "", "",
                                        DataUtil.fgID,
                                        DataUtil.fgTitle);
                                addOrUpdate(rb);
                            }
                        });
                        break;
                    case 3:
                        //其他设备导入
                        List<RemoteDevBean> otherList = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupIDOther(DataUtil.fgID);
                        // The candidate list comes from searchAllByGroupIDOther for the current
                        // group ID.
                        LayoutDialogUtil.getInstance().choseRemoteDevList(FriendGroupActivity.this, "请选择要导入的设备", otherList, 9999, new LayoutDialogUtil.onRemoveDevListListener() {
                            @Override
                            public void result(List<RemoteDevBean> yaoyaoBeanList) {
                                // A null selection means there was nothing to import and only
                                // shows a warning; an empty selection does nothing.
                                if (yaoyaoBeanList == null) {
                                    ToastUtil.warning("无设备可以导入,请先添加新设备或用其他组导入！");
                                } else if (yaoyaoBeanList.size() > 0) {
                                    for (RemoteDevBean bean : yaoyaoBeanList) {
                                        // The ID "666" moves devices out of any group by clearing
                                        // group ID and name; every other ID moves them into the
                                        // current group.
                                        if(!DataUtil.fgID.equals("666")){
                                            bean.setRemoteGroupID(DataUtil.fgID);
                                            bean.setRemoteGroupName(DataUtil.fgTitle);
                                        }else{
                                            bean.setRemoteGroupID("");
                                            bean.setRemoteGroupName("");
                                        }
                                        // Each chosen device is regrouped in place with update
                                        // rather than added, so it moves and is not copied.
                                        RemoteDevBeanSqlUtil.getInstance().update(bean);
                                    }

                                    // The success toast and the single reload come after the whole
                                    // loop, not once for each device.
                                    ToastUtil.success("导入成功！");
                                    showListView();
                                }
                            }
                        });
                        break;
                }
            }
        }, false);
    }

    /**
     * Inserts the bean with RemoteDevBeanSqlUtil.add, then reloads so the new device appears.
     */
    private void addOrUpdate(RemoteDevBean newBean) {
        RemoteDevBeanSqlUtil.getInstance().add(newBean);
        showListView();
    }

}
