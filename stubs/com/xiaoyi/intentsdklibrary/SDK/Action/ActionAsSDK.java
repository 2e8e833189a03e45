/*
 * Stand-in for the accessibility and intent engine's accessibility actions
 * (com.xiaoyi.intentsdklibrary.SDK.Action): everything is done through the connected accessibility
 * service (SDK.Action.Accessibility). Taps, presses, swipes, drags, paths, pinches and multi-point
 * presses are GestureDescription strokes sent with dispatchGesture (on a worker thread the call
 * waits until the gesture has been performed); global keys are performGlobalAction; finding,
 * clicking, switching and typing into views by text or id walk the node tree of
 * getRootInActiveWindow() and use performAction (ACTION_CLICK, ACTION_SET_TEXT...); screen text is
 * read from the same tree. A tap posts ClickViewBean and a path posts PathViewBean on EventBus.
 * While the service is not running every action does nothing and reports false, the finders report
 * nothing found and the names read as "".
 */
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Bean.TextBean;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.Interface.OnAsKeyListener;
import com.xiaoyi.intentsdklibrary.PathViewBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActionAsSDK {
    /**
     * Receives Back, Home and Recents key presses from the accessibility service (and the
     * recorder's own gestures).
     */
    public static volatile OnAsKeyListener mOnAsKeyListener;

    private static final int TAP_DURATION = 50;
    private static final int DRAG_HOLD_DURATION = 600;
    private static final long WAIT_MARGIN_MS = 300;

    private static final ActionAsSDK sInstance = new ActionAsSDK();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ActionAsSDK() {
    }

    public static ActionAsSDK getInstance() {
        return sInstance;
    }

    /**
     * Nothing to prepare: the accessibility service registers itself when it is connected.
     */
    public void init(Context context) {
    }

    /**
     * Whether this app's accessibility service is running, or switched on in the system settings.
     */
    public boolean checkAs(Context context) {
        if (Accessibility.getService() != null) {
            return true;
        }
        if (context == null) {
            return false;
        }
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
                return false;
            }
            String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (TextUtils.isEmpty(enabled)) {
                return false;
            }
            ComponentName self = new ComponentName(context, Accessibility.class);
            for (String item : enabled.split(":")) {
                ComponentName name = ComponentName.unflattenFromString(item);
                if (self.equals(name)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
            return false;
        }
        return false;
    }

    /**
     * Opens the system accessibility settings, where the user switches the service on.
     */
    public void openAs(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // no settings screen to open
        }
    }

    // ------------------------------------------------------------------ gestures

    public boolean clickXY(int x, int y) {
        return clickXYDuration(x, y, TAP_DURATION);
    }

    /**
     * Presses one point for duration ms (a short duration is a tap, a long one a long press).
     */
    public boolean clickXYDuration(int x, int y, int duration) {
        Accessibility service = Accessibility.getService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N || x < 0 || y < 0) {
            return false;
        }
        int d = clampDuration(duration);
        Path path = new Path();
        path.moveTo(x, y);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, d))
                .build();
        List<GestureDescription> steps = new ArrayList<>();
        steps.add(gesture);
        return dispatch(service, steps, d, new ClickViewBean(x, y));
    }

    /**
     * One stroke through all points over duration ms (two points make a swipe).
     */
    public boolean pathList(int duration, List<PointBean> points) {
        Accessibility service = Accessibility.getService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N || points == null || points.isEmpty()) {
            return false;
        }
        Path path = new Path();
        boolean first = true;
        for (PointBean point : points) {
            if (point.getX() < 0 || point.getY() < 0) {
                return false;
            }
            if (first) {
                path.moveTo(point.getX(), point.getY());
                first = false;
            } else {
                path.lineTo(point.getX(), point.getY());
            }
        }
        int d = clampDuration(duration);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, d))
                .build();
        List<GestureDescription> steps = new ArrayList<>();
        steps.add(gesture);
        Object event = points.size() > 1 ? new PathViewBean(new Path(path))
                : new ClickViewBean(points.get(0).getX(), points.get(0).getY());
        return dispatch(service, steps, d, event);
    }

    /**
     * Drag: holds the start point, then moves to the end over duration ms without lifting
     * (Android 8+; before that a plain swipe).
     */
    public boolean drapTo(PointBean start, PointBean end, int duration) {
        Accessibility service = Accessibility.getService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N || start == null || end == null
                || start.getX() < 0 || start.getY() < 0 || end.getX() < 0 || end.getY() < 0) {
            return false;
        }
        int d = clampDuration(duration);
        Path move = new Path();
        move.moveTo(start.getX(), start.getY());
        move.lineTo(end.getX(), end.getY());
        List<GestureDescription> steps = new ArrayList<>();
        long total;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path hold = new Path();
            hold.moveTo(start.getX(), start.getY());
            GestureDescription.StrokeDescription holdStroke = new GestureDescription.StrokeDescription(hold, 0, DRAG_HOLD_DURATION, true);
            GestureDescription.StrokeDescription moveStroke = holdStroke.continueStroke(move, 0, d, false);
            steps.add(new GestureDescription.Builder().addStroke(holdStroke).build());
            steps.add(new GestureDescription.Builder().addStroke(moveStroke).build());
            total = DRAG_HOLD_DURATION + d;
        } else {
            steps.add(new GestureDescription.Builder()
                    .addStroke(new GestureDescription.StrokeDescription(move, 0, d)).build());
            total = d;
        }
        return dispatch(service, steps, total, new PathViewBean(new Path(move)));
    }

    /**
     * Presses all points at once (one finger each) for duration ms.
     */
    public boolean longClickMultiPoint(int duration, List<PointBean> points) {
        Accessibility service = Accessibility.getService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N || points == null || points.isEmpty()) {
            return false;
        }
        int d = clampDuration(duration);
        GestureDescription.Builder builder = new GestureDescription.Builder();
        int max = GestureDescription.getMaxStrokeCount();
        int count = 0;
        for (PointBean point : points) {
            if (count >= max) {
                break;
            }
            if (point.getX() < 0 || point.getY() < 0) {
                continue;
            }
            Path path = new Path();
            path.moveTo(point.getX(), point.getY());
            builder.addStroke(new GestureDescription.StrokeDescription(path, 0, d));
            count++;
        }
        if (count == 0) {
            return false;
        }
        List<GestureDescription> steps = new ArrayList<>();
        steps.add(builder.build());
        boolean sent = dispatch(service, steps, d, null);
        if (sent) {
            for (PointBean point : points) {
                EventBus.getDefault().post(new ClickViewBean(point.getX(), point.getY()));
            }
        }
        return sent;
    }

    /**
     * Two fingers spread from near the centre of rect to its corners (zoom in).
     */
    public boolean swipeBiggerRect(Rect rect, int duration) {
        return pinch(rect, duration, true);
    }

    /**
     * Two fingers close from the corners of rect to near its centre (zoom out).
     */
    public boolean swipeSmallerRect(Rect rect, int duration) {
        return pinch(rect, duration, false);
    }

    private boolean pinch(Rect rect, int duration, boolean outward) {
        Accessibility service = Accessibility.getService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N || rect == null
                || rect.left < 0 || rect.top < 0 || rect.width() <= 0 || rect.height() <= 0) {
            return false;
        }
        int cx = rect.centerX();
        int cy = rect.centerY();
        int dx = Math.max(1, rect.width() / 10);
        int dy = Math.max(1, rect.height() / 10);
        Path one = new Path();
        Path two = new Path();
        if (outward) {
            one.moveTo(cx - dx, cy - dy);
            one.lineTo(rect.left, rect.top);
            two.moveTo(cx + dx, cy + dy);
            two.lineTo(rect.right, rect.bottom);
        } else {
            one.moveTo(rect.left, rect.top);
            one.lineTo(cx - dx, cy - dy);
            two.moveTo(rect.right, rect.bottom);
            two.lineTo(cx + dx, cy + dy);
        }
        int d = clampDuration(duration);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(one, 0, d))
                .addStroke(new GestureDescription.StrokeDescription(two, 0, d))
                .build();
        List<GestureDescription> steps = new ArrayList<>();
        steps.add(gesture);
        Path both = new Path(one);
        both.addPath(two);
        return dispatch(service, steps, d, new PathViewBean(both));
    }

    public boolean performAction(Accessibility.ActionType actionType) {
        Accessibility service = Accessibility.getService();
        if (service == null || actionType == null) {
            return false;
        }
        return service.performGlobalAction(actionType.getGlobalAction());
    }

    /**
     * Sends the gestures one after the other (each after the previous one completed). On a
     * worker thread it waits for the last one, up to its duration plus a margin; on the main
     * thread it returns once the first one is sent. The event is posted once the first is sent.
     */
    private boolean dispatch(final AccessibilityService service, final List<GestureDescription> steps, long totalMs, Object event) {
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean done = new AtomicBoolean(false);
        boolean sent = sendStep(service, steps, 0, latch, done);
        if (!sent) {
            return false;
        }
        if (event != null) {
            EventBus.getDefault().post(event);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        try {
            if (latch.await(totalMs + WAIT_MARGIN_MS, TimeUnit.MILLISECONDS)) {
                return done.get();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    private boolean sendStep(final AccessibilityService service, final List<GestureDescription> steps, final int index,
                             final CountDownLatch latch, final AtomicBoolean done) {
        AccessibilityService.GestureResultCallback callback = new AccessibilityService.GestureResultCallback() {
            @Override
            public void onCompleted(GestureDescription gestureDescription) {
                if (index + 1 < steps.size()) {
                    if (!sendStep(service, steps, index + 1, latch, done)) {
                        latch.countDown();
                    }
                } else {
                    done.set(true);
                    latch.countDown();
                }
            }

            @Override
            public void onCancelled(GestureDescription gestureDescription) {
                latch.countDown();
            }
        };
        try {
            return service.dispatchGesture(steps.get(index), callback, mMainHandler);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static int clampDuration(int duration) {
        if (duration <= 0) {
            return 1;
        }
        long max = GestureDescription.getMaxGestureDuration();
        return (int) Math.min(duration, max);
    }

    // ------------------------------------------------------------------ node tree

    private AccessibilityNodeInfo root() {
        Accessibility service = Accessibility.getService();
        if (service == null) {
            return null;
        }
        try {
            return service.getRootInActiveWindow();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * All nodes of the active window, depth first (parents before children).
     */
    private List<AccessibilityNodeInfo> allNodes() {
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        AccessibilityNodeInfo root = root();
        if (root != null) {
            collect(root, result);
        }
        return result;
    }

    private static void collect(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> out) {
        out.add(node);
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collect(child, out);
            }
        }
    }

    private static String textOf(AccessibilityNodeInfo node) {
        CharSequence text = node.getText();
        if (TextUtils.isEmpty(text)) {
            text = node.getContentDescription();
        }
        return text == null ? "" : text.toString();
    }

    private static Rect boundsOf(AccessibilityNodeInfo node) {
        Rect rect = new Rect();
        node.getBoundsInScreen(rect);
        return rect;
    }

    /**
     * An id matches the node's full resource name ("pkg:id/name") or its name part.
     */
    private static boolean idMatches(AccessibilityNodeInfo node, String viewId) {
        if (TextUtils.isEmpty(viewId)) {
            return false;
        }
        String id = node.getViewIdResourceName();
        if (id == null) {
            return false;
        }
        return id.equals(viewId) || id.endsWith(":id/" + viewId);
    }

    private List<AccessibilityNodeInfo> nodesById(String viewId) {
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        for (AccessibilityNodeInfo node : allNodes()) {
            if (idMatches(node, viewId)) {
                result.add(node);
            }
        }
        return result;
    }

    private List<AccessibilityNodeInfo> nodesByIdAndText(String viewId, String text) {
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        for (AccessibilityNodeInfo node : nodesById(viewId)) {
            if (textOf(node).equals(text)) {
                result.add(node);
            }
        }
        return result;
    }

    private List<AccessibilityNodeInfo> nodesByIdAndRect(String viewId, Rect rect) {
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        if (rect == null) {
            return result;
        }
        for (AccessibilityNodeInfo node : nodesById(viewId)) {
            if (rect.contains(boundsOf(node))) {
                result.add(node);
            }
        }
        return result;
    }

    private List<AccessibilityNodeInfo> editableNodes() {
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        for (AccessibilityNodeInfo node : allNodes()) {
            if (isEditable(node)) {
                result.add(node);
            }
        }
        return result;
    }

    private static boolean isEditable(AccessibilityNodeInfo node) {
        CharSequence cls = node.getClassName();
        return node.isEditable() || (cls != null && cls.toString().endsWith("EditText"));
    }

    private static List<TextBean> toTextBeans(List<AccessibilityNodeInfo> nodes) {
        List<TextBean> result = new ArrayList<>();
        for (AccessibilityNodeInfo node : nodes) {
            result.add(new TextBean(textOf(node), boundsOf(node)));
        }
        return result;
    }

    private static AccessibilityNodeInfo pick(List<AccessibilityNodeInfo> nodes, int index) {
        if (nodes.isEmpty()) {
            return null;
        }
        if (index < 0) {
            index = 0;
        }
        return nodes.get(Math.min(index, nodes.size() - 1));
    }

    /**
     * Clicks the node, or its nearest clickable ancestor; when none is clickable, taps the centre.
     */
    private boolean clickNode(AccessibilityNodeInfo node) {
        if (node == null) {
            return false;
        }
        AccessibilityNodeInfo target = node;
        while (target != null && !target.isClickable()) {
            target = target.getParent();
        }
        if (target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
            Rect rect = boundsOf(node);
            EventBus.getDefault().post(new ClickViewBean(rect.centerX(), rect.centerY()));
            return true;
        }
        Rect rect = boundsOf(node);
        return clickXY(rect.centerX(), rect.centerY());
    }

    /**
     * Presses the centre of the node moved by the offset, for duration ms.
     */
    private boolean pressNode(AccessibilityNodeInfo node, int offsetX, int offsetY, int duration) {
        if (node == null) {
            return false;
        }
        Rect rect = boundsOf(node);
        return clickXYDuration(rect.centerX() + offsetX, rect.centerY() + offsetY, duration);
    }

    private boolean setNodeText(AccessibilityNodeInfo node, String text, boolean cover) {
        if (node == null) {
            return false;
        }
        String value = text == null ? "" : text;
        if (!cover) {
            boolean hint = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && node.isShowingHintText();
            CharSequence old = node.getText();
            if (!hint && old != null) {
                value = old.toString() + value;
            }
        }
        node.performAction(AccessibilityNodeInfo.ACTION_FOCUS);
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, value);
        return node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    /**
     * Clicks the switch (or check box) when its checked state differs from the wanted one.
     */
    private boolean switchNode(AccessibilityNodeInfo node, boolean checked) {
        if (node == null) {
            return false;
        }
        if (node.isChecked() == checked) {
            return true;
        }
        return clickNode(node);
    }

    // ------------------------------------------------------------------ clicks on views

    /**
     * Clicks the first view whose text contains this text.
     */
    public boolean clickText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (AccessibilityNodeInfo node : allNodes()) {
            if (textOf(node).contains(text)) {
                return clickNode(node);
            }
        }
        return false;
    }

    /**
     * Clicks the first view whose text is exactly this text.
     */
    public boolean clickTextRight(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (AccessibilityNodeInfo node : allNodes()) {
            if (textOf(node).trim().equals(text)) {
                return clickNode(node);
            }
        }
        return false;
    }

    public boolean clickViewID(String viewId, int index, int offsetX, int offsetY, int duration) {
        return pressNode(pick(nodesById(viewId), index), offsetX, offsetY, duration);
    }

    public boolean clickViewIDByRect(String viewId, Rect rect, int offsetX, int offsetY, int duration) {
        return pressNode(pick(nodesByIdAndRect(viewId, rect), 0), offsetX, offsetY, duration);
    }

    public boolean clickViewIDByText(String viewId, String text, int offsetX, int offsetY, int duration) {
        return pressNode(pick(nodesByIdAndText(viewId, text), 0), offsetX, offsetY, duration);
    }

    /**
     * Clicks the first view whose id contains this part (for example "clear").
     */
    public boolean clickViewIDLike(String part) {
        if (TextUtils.isEmpty(part)) {
            return false;
        }
        for (AccessibilityNodeInfo node : allNodes()) {
            String id = node.getViewIdResourceName();
            if (id != null && id.contains(part)) {
                return clickNode(node);
            }
        }
        return false;
    }

    public boolean controlSwitchViewByID(String viewId, int index, boolean checked) {
        return switchNode(pick(nodesById(viewId), index), checked);
    }

    public boolean controlSwitchViewByIDAndRect(String viewId, Rect rect, boolean checked) {
        return switchNode(pick(nodesByIdAndRect(viewId, rect), 0), checked);
    }

    public boolean controlSwitchViewByIDAndText(String viewId, String text, boolean checked) {
        return switchNode(pick(nodesByIdAndText(viewId, text), 0), checked);
    }

    // ------------------------------------------------------------------ reading the screen

    public String findPackName() {
        AccessibilityNodeInfo root = root();
        if (root != null && root.getPackageName() != null) {
            return root.getPackageName().toString();
        }
        return Accessibility.getService() == null ? "" : Accessibility.getLastPackName();
    }

    public String findActivityName() {
        return Accessibility.getService() == null ? "" : Accessibility.getLastActivityName();
    }

    /**
     * Every view with text (or a content description) in the active window.
     */
    public List<TextBean> findAllText() {
        List<AccessibilityNodeInfo> withText = new ArrayList<>();
        for (AccessibilityNodeInfo node : allNodes()) {
            if (!TextUtils.isEmpty(textOf(node))) {
                withText.add(node);
            }
        }
        return toTextBeans(withText);
    }

    /**
     * All screen text, one view per line.
     */
    public String findAllText01() {
        StringBuilder builder = new StringBuilder();
        for (TextBean bean : findAllText()) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(bean.getText());
        }
        return builder.toString();
    }

    /**
     * The text of the views that lie wholly inside rect, one view per line.
     */
    public String findAllText01ByRect(Rect rect) {
        StringBuilder builder = new StringBuilder();
        if (rect == null) {
            return "";
        }
        for (TextBean bean : findAllText()) {
            Rect bounds = new Rect(bean.getLeft(), bean.getTop(), bean.getRight(), bean.getBottom());
            if (rect.contains(bounds)) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(bean.getText());
            }
        }
        return builder.toString();
    }

    public List<TextBean> findAllViewByID(String viewId) {
        return toTextBeans(nodesById(viewId));
    }

    public List<TextBean> findAllViewByIDAndRect(String viewId, Rect rect) {
        return toTextBeans(nodesByIdAndRect(viewId, rect));
    }

    public List<TextBean> findAllViewByIDAndText(String viewId, String text) {
        return toTextBeans(nodesByIdAndText(viewId, text));
    }

    public boolean findHasViewID(String viewId) {
        return !nodesById(viewId).isEmpty();
    }

    /**
     * The views whose text (or content description) contains this text.
     */
    public List<TextBean> findTargetText(String text) {
        List<AccessibilityNodeInfo> found = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (AccessibilityNodeInfo node : allNodes()) {
                if (textOf(node).contains(text)) {
                    found.add(node);
                }
            }
        }
        return toTextBeans(found);
    }

    /**
     * The checked state of the first view with this id (false when there is none).
     */
    public boolean getViewState(String viewId) {
        AccessibilityNodeInfo node = pick(nodesById(viewId), 0);
        return node != null && node.isChecked();
    }

    /**
     * Whether a view with this id shows this text.
     */
    public boolean judgeViewText(String viewId, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (AccessibilityNodeInfo node : nodesById(viewId)) {
            if (textOf(node).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The items of the list (ListView, RecyclerView...) with this id: item position to the nodes
     * of that item.
     */
    public Map<Integer, List<AccessibilityNodeInfo>> recycelListView(String viewId) {
        Map<Integer, List<AccessibilityNodeInfo>> map = new LinkedHashMap<>();
        AccessibilityNodeInfo list = pick(nodesById(viewId), 0);
        if (list == null) {
            return map;
        }
        int count = list.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfo child = list.getChild(i);
            if (child != null) {
                List<AccessibilityNodeInfo> item = new ArrayList<>();
                collect(child, item);
                map.put(map.size(), item);
            }
        }
        return map;
    }

    // ------------------------------------------------------------------ typing

    /**
     * Fills the input fields of the screen in order with the given texts.
     */
    public boolean inputTextByForm(List<String> texts) {
        if (texts == null) {
            return false;
        }
        List<AccessibilityNodeInfo> fields = editableNodes();
        boolean all = !fields.isEmpty();
        for (int i = 0; i < texts.size() && i < fields.size(); i++) {
            all &= setNodeText(fields.get(i), texts.get(i), true);
        }
        return all && fields.size() >= texts.size();
    }

    /**
     * Replaces the text of the input field at this position (0 = the first on screen).
     */
    public boolean inputTextByPosition(int position, String text) {
        return inputTextByPositionCover(position, text);
    }

    public boolean inputTextByPositionCover(int position, String text) {
        List<AccessibilityNodeInfo> fields = editableNodes();
        if (position < 0 || position >= fields.size()) {
            return false;
        }
        return setNodeText(fields.get(position), text, true);
    }

    /**
     * Adds the text after what the input field at this position holds.
     */
    public boolean inputTextByPositionNoCover(int position, String text) {
        List<AccessibilityNodeInfo> fields = editableNodes();
        if (position < 0 || position >= fields.size()) {
            return false;
        }
        return setNodeText(fields.get(position), text, false);
    }

    public boolean inputTextByViewID(String viewId, int index, String text) {
        return setNodeText(pick(nodesById(viewId), index), text, true);
    }

    public boolean inputTextByViewIDAndRect(String viewId, Rect rect, String text) {
        return setNodeText(pick(nodesByIdAndRect(viewId, rect), 0), text, true);
    }

    public boolean inputTextByViewIDAndText(String viewId, String limitText, String text) {
        return setNodeText(pick(nodesByIdAndText(viewId, limitText), 0), text, true);
    }
}
