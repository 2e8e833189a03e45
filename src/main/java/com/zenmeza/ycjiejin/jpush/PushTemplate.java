/*
 * Chains a token request with the matching send, so callers supply only credentials, a PushType
 * and the content. push and pushList both call PushHttp.getToken first and choose the send by
 * pushType inside its callback. pushList adds a middle step that creates the batch task, then
 * sends its task id to userIDList. The caller's onBasicListener receives the result of the last
 * step that runs. Only OnlyNotic and OnlyExtra have cases here; PushUtils splits NoticAndExtra
 * into one call of each before reaching this class.
 */
package com.zenmeza.ycjiejin.jpush;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

import java.util.List;

public class PushTemplate {

    public static void push(String appID, String appKey, String masterSecret, final PushType pushType, String userID, final String title, final String msg, final String extra, final OnBasicListener onBasicListener) {
        PushHttp.getToken(appID, appKey, masterSecret, new OnBasicListener() {
            @Override
            public void result(boolean flag, String token) {
                if (flag) {
                    // For OnlyNotic, msg is sent as the notification body; for OnlyExtra, extra is
                    // sent as the transmission; the unused argument is ignored.
                    switch (pushType) {
                        case OnlyNotic:
                            PushHttp.pushNotic(token, appID, userID, title, msg, onBasicListener);
                            break;
                        case OnlyExtra:
                            PushHttp.pushExtra(token, appID, userID, extra, onBasicListener);
                            break;
                    }
                } else {
                    // When the token fetch fails, the user is shown a toast and onBasicListener is
                    // called with false.
                    ToastUtil.err("分享失败！");
                    if (onBasicListener != null) {
                        // token is "" here, because getToken reports failure with an empty string.
                        onBasicListener.result(false, token);
                    }
                }
            }
        });
    }

    public static void pushList(String appID, String appKey, String masterSecret, final PushType pushType, final List<String> userIDList, final String title, final String msg, final String extra, final OnBasicListener onBasicListener) {
        PushHttp.getToken(appID, appKey, masterSecret, new OnBasicListener() {
            @Override
            public void result(boolean flag, String token) {
                if (flag) {
                    // The task-creation step chosen here decides whether the batch carries a
                    // notification or a transmission; the final PushHttp.pushList call is the same
                    // for both.
                    switch (pushType) {
                        case OnlyNotic:
                            PushHttp.getPushListNoticTaskID(token, appID, title, msg, new OnBasicListener() {
                                @Override
                                public void result(boolean flag, String msg) {
                                    // pushList runs only when a task id was returned.
                                    if (flag) {
                                        PushHttp.pushList(token, msg, appID, userIDList, onBasicListener);
                                    } else if (onBasicListener != null) {
                                        // On failure msg is "", so the caller gets false with an
                                        // empty text.
                                        onBasicListener.result(false, msg);
                                    }
                                }
                            });
                            break;
                        case OnlyExtra:
                            PushHttp.getPushListExtraTaskID(token, appID, extra, new OnBasicListener() {
                                @Override
                                public void result(boolean flag, String msg) {
                                    if (flag) {
                                        PushHttp.pushList(token, msg, appID, userIDList, onBasicListener);
                                    } else if (onBasicListener != null) {
                                        onBasicListener.result(false, msg);
                                    }
                                }
                            });
                            break;
                    }
                } else {
                    ToastUtil.err("分享失败！");
                    if (onBasicListener != null) {
                        onBasicListener.result(false, token);
                    }
                }
            }
        });
    }

    /**
     * PushUtils handles NoticAndExtra by sending OnlyExtra and then OnlyNotic.
     */
    public enum PushType {
        OnlyNotic, OnlyExtra, NoticAndExtra
    }
}
