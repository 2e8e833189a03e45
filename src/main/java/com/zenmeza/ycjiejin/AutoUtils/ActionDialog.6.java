/*
 * Builds bottom-sheet dialogs where the user edits the settings of an automation step, and returns
 * the result as a new DetailBean through OnDetailBeanListener. Each method inflates a layout and
 * pre-fills its widgets from an incoming DetailBean when one is given. On confirm it copies the
 * widget values into a fresh bean rather than changing the input. Secondary pickers (file chooser,
 * screen-region selector, screenshot, gallery, cropper, point picker) run while the bottom dialog
 * is dismissed, and their callbacks show the same Dialog instance again. State that must survive
 * those round trips lives in view tags: the encoded image string on the similarity EditText and
 * the chosen Rect on the region label.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.Adapter.UserNameAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.TextUserName;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyListView;
import com.zenmeza.ycjiejin.UI.View.MyTitleView;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.util.ArrayList;
import java.util.List;

public class ActionDialog {

	/**
	 * Callback carrying a screen coordinate picked by the user; buttomImg uses it to write the
	 * drag target back into its X and Y fields.
	 */
	public interface OnPointListener {
		public void result(int x, int y);
	}

	/**
	 * Shows the account/password list editor. Rows are added one at a time through a two-field
	 * prompt, or in bulk from a txt file. Confirm returns the adapter's current list in a new bean
	 * with result(true, ...). Cancel only dismisses and never calls the listener.
	 */
	public void buttomInputUserName(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
		final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_input_username, true);
		MyListView listView = (MyListView) dialog.findViewById(R.id.id_listview);
		TextView addText = (TextView) dialog.findViewById(R.id.add_text);
		TextView inputTxt = (TextView) dialog.findViewById(R.id.input_txt);

		List<TextUserName> users = new ArrayList<>();
		// Without an incoming bean the adapter starts from an empty list.
		if (detailBean != null)
			users = detailBean.getUserNameList();
		final UserNameAdapter adapter = new UserNameAdapter(MyApp.getContext(), users);
		listView.setAdapter(adapter);

		addText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(), "添加账号密码", "请输入账号", "请输入密码", "", "", 1, 1, new LayoutDialogUtil.EditUserNameMethod() {
					@Override
					public void edit(String string1, String string2) {
						// Appends one pair per confirmed prompt; no explicit notifyDataSetChanged
						// follows here, unlike the bulk import below.
						adapter.addText(string1, string2);
					}
				});
			}
		});

		inputTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bottom dialog stays hidden while the help screen and file picker are up; it
				// is shown again only from the picker callback.
				dialog.dismiss();
				String tip = "格式：账号#密码；\n一行表示一组账号密码,如：admin#123456；\ntxt文件内容必须为UTF-8格式，不然会有乱码;";
				showHelp(ActionEnum.TEXT_INPUT_LIBRARY_USERNAME, tip, new OnBasicListener() {
					@Override
					public void result(boolean isTrue, String data) {
						// Asks for a single txt file; the callback re-shows the dialog before
						// checking isTrue, so it reappears on both success and failure.
						YYPickSDK.getInstance(MyApp.getContext()).choseFile("txt", 1, true, new YYPickSDK.OnPickListener() {
							@Override
							public void result(boolean isTrue, String err, List<String> data) {
								dialog.show();
								if (isTrue) {
									if (data != null && data.size() > 0) {
										// The whole file is read as one string and split on
										// newlines, so every line, including blank lines in the
										// middle, becomes a row.
										String s = FileUtils.ReadTxtFile(data.get(0));
										String[] ss = s.split("\\n");
										List<String> temps = new ArrayList<>();
										if (ss.length > 0) {
											for (String sss : ss) {
												temps.add(sss);
											}
										}
										// each line is "account#password"; lines without a valid pair keep the whole line as account
										List<TextUserName> list = new ArrayList<>();
										for (String str : temps) {
											// For example "admin#123456" gives (admin, 123456).
											// "a#b#c" splits into three parts and is kept whole as
											// (a#b#c, ""). "admin#" splits into one part, because
											// split drops trailing empty strings, so it becomes
											// (admin#, "").
											if (str.contains("#")) {
												String[] strs = str.split("#");
												if (strs.length == 2) {
													list.add(new TextUserName(strs[0], strs[1]));
												} else {
													list.add(new TextUserName(str, ""));
												}
											} else {
												list.add(new TextUserName(str, ""));
											}
										}
										// Parsed rows are appended to what the adapter already
										// holds, so importing the same file twice produces
										// duplicate entries.
										adapter.addTextList(list);
										adapter.notifyDataSetChanged();
									}
								} else {
									ToastUtil.err(err);
								}
							}
						});
					}
				});
			}
		});

		MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
		buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
			@Override
			public void onCancelClick(View v) {
				dialog.dismiss();
			}

			@Override
			public void onSureClick(View v) {
				dialog.dismiss();
				// The returned bean carries only the user list; no other field of the incoming
				// bean is copied over.
				DetailBean detailBean = new DetailBean();
				detailBean.setUserNameList(adapter.getList());
				onDetailBeanListener.result(true, detailBean);
			}
		});
	}

	/**
	 * Two-option menu: the first label maps to open=true and the second to open=false, both
	 * reported with result(true, ...).
	 */
	private void buttomSwitch(String above, String next, final OnDetailBeanListener onDetailBeanListener) {
		List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
		list.add(new LayoutDialogUtil.MenuBean(0, above, null));
		list.add(new LayoutDialogUtil.MenuBean(0, next, null));
		LayoutDialogUtil.getInstance().buttomMenuListDialog(MyApp.getContext(), false, list, new LayoutDialogUtil.OnMenuClickListener() {
			@Override
			public void click(int position) {
				DetailBean detailBean = new DetailBean();
				switch (position) {
					// Position -1 is reported as result(false, ...) with an empty bean; any other
					// position outside 0..1 produces no callback at all.
					case -1:
						onDetailBeanListener.result(false, detailBean);
						break;

					case 0:
						detailBean.setOpen(true);
						onDetailBeanListener.result(true, detailBean);
						break;

					case 1:
						detailBean.setOpen(false);
						onDetailBeanListener.result(true, detailBean);
						break;

					default:
						break;
				}
			}
		}, false);
	}

	/**
	 * Shows the image-match step editor. The flags decide which sections are visible and, on
	 * confirm, which fields are validated and copied. isPoint covers repeat, duration and offsets;
	 * isDarg covers the drag target; isTimeoutMax covers the timeout; isIfElse covers the two
	 * nested action lists, whose titles come from ifString and elseString. tip becomes the bottom
	 * bar title.
	 */
	public void buttomImg(final DetailBean detailBean, String tip, final boolean isPoint, final boolean isDarg, final boolean isIfElse, String ifString, String elseString, final boolean isTimeoutMax, final OnDetailBeanListener onDetailBeanListener) {
		final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_img, true);
		final ImageView img = (ImageView) dialog.findViewById(R.id.id_img);
		TextView imgEdit = (TextView) dialog.findViewById(R.id.id_img_edit);

		// the tag of imgLike holds the current image encoded as a string
		final EditText imgLike = (EditText) dialog.findViewById(R.id.img_like);

		if (detailBean != null) {
			// Seeding the tag here is what lets the preview crop, the edit menu and confirm see
			// the image that already exists.
			imgLike.setTag(detailBean.getImgString());
			Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
			// Memory and disk caching are both off, so each load shows exactly the bitmap passed
			// in; the same options are rebuilt for every later image change.
			RequestOptions options = new RequestOptions()
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.centerCrop()
					;
			Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
		}

		LinearLayout layoutPoint = (LinearLayout) dialog.findViewById(R.id.id_point_layout);
		layoutPoint.setVisibility(isPoint ? View.VISIBLE : View.GONE);

		final EditText imgRepeat = (EditText) dialog.findViewById(R.id.img_repeat);
		final EditText imgTime = (EditText) dialog.findViewById(R.id.img_time);
		final EditText imgOffsetX = (EditText) dialog.findViewById(R.id.img_offset_x);
		final EditText imgOffsetY = (EditText) dialog.findViewById(R.id.img_offset_y);

		final LinearLayout layoutLiveValue = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);
		final Spinner spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);
		final EditText limitEdit = (EditText) dialog.findViewById(R.id.limit_edit);
		final TextView limitTip = (TextView) dialog.findViewById(R.id.limit_rect_value);
		final TextView limitSet = (TextView) dialog.findViewById(R.id.limit_rect_edit);

		if (detailBean != null) {
			// limitEdit is pre-filled even though region mode hides it; its text is still saved on
			// confirm.
			fillValue(limitEdit, detailBean.getViewLimitValue() + "");
			int pos = detailBean.getViewLimitType();
			Rect rect = detailBean.getRect();
			if (rect != null) {
				// The rect lives in limitTip's tag, and confirm reads it from there, so the label
				// text is only for display. For example Rect(10,20,300,400) is shown as
				// (10,20,300,400).
				limitTip.setTag(rect);
				limitTip.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
				limitSet.setText("重选");
			} else {
				limitTip.setText("您还没选择区域哦");
				limitSet.setText("选择");
			}
			spinner.setSelection(pos);
		}

		limitSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// hideAll and dismiss run before the region picker, and showAll and show run in
				// its callback, so these pairs must stay matched.
				hideAll();
				dialog.dismiss();
				Rect rect = null;
				// With an incoming bean the picker is seeded from the bean's rect, otherwise from
				// the rect held in the tag; a null rect is passed through as is.
				if (detailBean != null)
					rect = detailBean.getRect();
				else
					rect = (Rect) limitTip.getTag();
				YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
					@Override
					public void result(boolean isTrue, Rect rect) {
						showAll();
						dialog.show();
						// A null result clears the tag, so confirm then stores a null rect.
						if (rect != null) {
							limitTip.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
							limitSet.setText("重选");
							limitTip.setTag(rect);
						} else {
							limitTip.setText("您还没选择区域哦");
							limitSet.setText("选择");
							limitTip.setTag(null);
						}
					}
				});
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Spinner positions other than 0 and 1 leave the section visibility as it was.
				switch (position) {
					// no limit
					case 0:
						layoutLiveValue.setVisibility(View.GONE);
						break;

					// limit to a screen region
					case 1:
						layoutLiveValue.setVisibility(View.VISIBLE);
						limitEdit.setVisibility(View.GONE);
						limitTip.setVisibility(View.VISIBLE);
						limitSet.setVisibility(View.VISIBLE);
						// Reads the tag rather than the bean, so a region picked earlier in this
						// dialog is the one shown.
						Rect rect = (Rect) limitTip.getTag();
						if (rect != null) {
							limitTip.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
							limitSet.setText("重选");
						} else {
							limitTip.setText("您还没选择区域哦");
							limitSet.setText("选择");
						}
						break;

					default:
						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		LinearLayout layoutDarg = (LinearLayout) dialog.findViewById(R.id.id_drap_layout);
		layoutDarg.setVisibility(isDarg ? View.VISIBLE : View.GONE);

		final EditText editTargetX = (EditText) dialog.findViewById(R.id.img_target_x);
		final EditText editTargetY = (EditText) dialog.findViewById(R.id.img_target_y);
		TextView targetEdit = (TextView) dialog.findViewById(R.id.img_target_edit);

		if (detailBean != null) {
			// The drag target fields are filled only when that section is visible.
			if (isDarg) {
				fillValue(editTargetX, detailBean.getPointX0() + "");
				fillValue(editTargetY, detailBean.getPointY0() + "");
			}
		}

		targetEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The current field values seed the point picker. The dialog is dismissed before
				// it opens and re-shown with the picked x and y written back as text.
				addPointView(getIntValue(editTargetX), getIntValue(editTargetY), new OnPointListener() {
					@Override
					public void result(int x, int y) {
						dialog.show();
						editTargetX.setText(x + "");
						editTargetY.setText(y + "");
					}
				});
			}
		});

		LinearLayout layoutTimeout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_timeout);
		layoutTimeout.setVisibility(isTimeoutMax ? View.VISIBLE : View.GONE);
		final EditText edit_timeout = (EditText) dialog.findViewById(R.id.view_timeout_edit);
		if (detailBean != null) {
			// Timeout is filled only when its section is shown, matching the check and copy on
			// confirm.
			if (isTimeoutMax) {
				fillValue(edit_timeout, detailBean.getTimeout() + "");
			}
		}

		LinearLayout layoutIf = (LinearLayout) dialog.findViewById(R.id.id_view_layout_if_action);
		layoutIf.setVisibility(isIfElse ? View.VISIBLE : View.GONE);

		LinearLayout layoutElse = (LinearLayout) dialog.findViewById(R.id.id_view_layout_else_action);
		layoutElse.setVisibility(isIfElse ? View.VISIBLE : View.GONE);

		MyTitleView ifTitle = (MyTitleView) dialog.findViewById(R.id.id_view_layout_if_action_title);
		MyTitleView elseTitle = (MyTitleView) dialog.findViewById(R.id.id_view_layout_else_action_title);
		ifTitle.setTitle(ifString);
		elseTitle.setTitle(elseString);

		// Adapters are built for both lists whatever isIfElse is, but their data is read on
		// confirm only when isIfElse is true.
		final ActionAdapter ifAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
		final ActionAdapter elseAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);

		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is closed from imgLike's window before the dialog is dismissed for
				// the cropper.
				imm.hideSoftInputFromWindow(imgLike.getWindowToken(), 0);

				dialog.dismiss();
				final String imgString = (String) imgLike.getTag();
				// Tapping the preview crops only when the tag holds an image. The string is
				// decoded, written to a temporary JPG, and that path is passed to the cropper.
				if (!TextUtils.isEmpty(imgString)) {
					Bitmap lastBitmap = ImgUtil.stringToBitMap(imgString);
					final String tempImgPath = ImgUtil.saveBitmpToAPPFileJPG(lastBitmap, "temp");
					YYCutSDK.getInstance(MyApp.getContext()).cut(tempImgPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
						@Override
						public void result(boolean isTrue, String err, Bitmap bitmap) {
							// The dialog is re-shown only on a successful crop. The cropped bitmap
							// is re-encoded and replaces the tag, so confirm saves the cropped
							// image.
							if (isTrue) {
								dialog.show();
								String imgString = ImgUtil.bitmapToString(bitmap);
								imgLike.setTag(imgString);
								RequestOptions options = new RequestOptions()
										.skipMemoryCache(true)
										.diskCacheStrategy(DiskCacheStrategy.NONE)
										.centerCrop()
										;
								Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
							}
						}
					});
				}
			}
		});

		imgEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(imgLike.getWindowToken(), 0);

				dialog.dismiss();
				List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
				final String imgString = (String) imgLike.getTag();
				// Screenshot and gallery are always offered. The third edit entry appears only
				// when an image exists, so case 2 below runs only with a non-empty imgString.
				if (TextUtils.isEmpty(imgString)) {
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "获取截图", null));
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.icon_shortcut, "选择相册", null));
				} else {
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "获取截图", null));
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.icon_shortcut, "选择相册", null));
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "编辑图片", null));
				}
				LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list, new LayoutDialogUtil.OnMenuClickListener() {
					@Override
					public void click(int position) {
						switch (position) {
							case 0:
								// Captures a screen region with no preset rect. The dialog comes
								// back whatever the outcome, and the tag changes only on success.
								YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
									@Override
									public void result(boolean isTrue, Bitmap bitmap) {
										dialog.show();
										if (isTrue) {
											String imgString = ImgUtil.bitmapToString(bitmap);
											imgLike.setTag(imgString);
											RequestOptions options = new RequestOptions()
													.skipMemoryCache(true)
													.diskCacheStrategy(DiskCacheStrategy.NONE)
													.centerCrop()
													;
											Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
										}
									}
								});
								break;

							case 1:
								try {
									YYImgSDK.getInstance(MyApp.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
										@Override
										public void result(boolean isTrue, String err, List<ImageBean> list) {
											dialog.show();
											if (isTrue) {
												// Only the first chosen image is used. It is decoded
												// from its file path and re-encoded into the same
												// string format the tag holds.
												String tempImgPath = list.get(0).getImagePath();
												LogUtil.d("ActionDialog", "tempImgPath:" + tempImgPath);
												Bitmap bitmap = BitmapFactory.decodeFile(tempImgPath);
												String imgString = ImgUtil.bitmapToString(bitmap);
												imgLike.setTag(imgString);
												RequestOptions options = new RequestOptions()
														.skipMemoryCache(true)
														.diskCacheStrategy(DiskCacheStrategy.NONE)
														.centerCrop()
														;
												Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
											}
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;

							case 2:
								// Same crop round trip as tapping the preview: decode, save a
								// temporary JPG, crop, then replace the tag and preview on
								// success.
								Bitmap lastBitmap = ImgUtil.stringToBitMap(imgString);
								final String tempImgPath = ImgUtil.saveBitmpToAPPFileJPG(lastBitmap, "temp");
								LogUtil.d("ActionDialog", "tempImgPath:" + tempImgPath);
								YYCutSDK.getInstance(MyApp.getContext()).cut(tempImgPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
									@Override
									public void result(boolean isTrue, String err, Bitmap bitmap) {
										if (isTrue) {
											dialog.show();
											String imgString = ImgUtil.bitmapToString(bitmap);
											imgLike.setTag(imgString);
											RequestOptions options = new RequestOptions()
													.skipMemoryCache(true)
													.diskCacheStrategy(DiskCacheStrategy.NONE)
													.centerCrop()
													;
											Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
										}
									}
								});
								break;

							default:
								break;
						}
					}
				}, true);
			}
		});

		if (detailBean != null) {
			// The text fields are filled after all listeners are attached. imgLike's text holds
			// the numeric similarity, while its tag keeps the image string.
			fillValue(imgLike, detailBean.getPicLike() + "");
			fillValue(imgRepeat, detailBean.getRepeat() + "");
			fillValue(imgTime, detailBean.getDruation() + "");
			fillValue(imgOffsetX, detailBean.getOffsetX() + "");
			fillValue(imgOffsetY, detailBean.getOffsetY() + "");
		}

		// Opens the keyboard on the similarity field as the dialog starts.
		KeyBordUtils.openKeybord(MyApp.getContext(), imgLike);
		MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
		buttomView.setTitle(tip);
		buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
			@Override
			public void onCancelClick(View v) {
				dialog.dismiss();
			}

			@Override
			public void onSureClick(View v) {
				// Validation stops at the first group that fails and leaves the dialog open. Only
				// the groups whose sections are visible are checked, matching the flags used when
				// copying below.
				if (checkEmpty(imgLike)) {
					return;
				}
				if (isPoint) {
					if (checkEmpty(imgRepeat, imgTime, imgOffsetX, imgOffsetY)) {
						return;
					}
				}
				if (isDarg) {
					if (checkEmpty(editTargetX, editTargetY)) {
						return;
					}
				}
				if (isTimeoutMax) {
					if (checkEmpty(edit_timeout)) {
						return;
					}
				}
				dialog.dismiss();
				// A new bean is built from the widgets; fields that belong to hidden sections are
				// never set on it.
				DetailBean detailBean = new DetailBean();
				String like = (String) imgLike.getTag();
				// A missing image is stored as an empty string rather than null.
				detailBean.setImgString(like == null ? "" : like);
				detailBean.setPicLike(getIntValue(imgLike));
				// The limit type is the spinner index, and the rect and limit text are saved
				// whatever that index is, so a stored region outlives switching back to position
				// 0.
				detailBean.setViewLimitType(spinner.getSelectedItemPosition());
				detailBean.setViewLimitValue(limitEdit.getText().toString().trim() + "");
				detailBean.setRect((Rect) limitTip.getTag());
				if (isDarg) {
					detailBean.setPointX0(getIntValue(editTargetX));
					detailBean.setPointY0(getIntValue(editTargetY));
				}
				if (isPoint) {
					detailBean.setRepeat(getIntValue(imgRepeat));
					detailBean.setDruation(getIntValue(imgTime));
					detailBean.setOffsetX(getIntValue(imgOffsetX));
					detailBean.setOffsetY(getIntValue(imgOffsetY));
				}
				if (isTimeoutMax) {
					detailBean.setTimeout(getIntValue(edit_timeout));
				}
				if (isIfElse) {
					// Both nested lists are taken from their adapters as they stand, including
					// actions added during this dialog.
					detailBean.setActionBeanList(ifAdapter.getData());
					detailBean.setElseActionBeanList(elseAdapter.getData());
				}
				onDetailBeanListener.result(true, detailBean);
			}
		});
	}

}
