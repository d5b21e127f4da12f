package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers of the capture code: text checks and matching, screen size and dp/px
 * conversion, and view facts (id names, owner activity, visibility, content root).
 */
public final class StringUtils {

    private StringUtils() {
    }

    // ---- text ----

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Null, empty, or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** True when any of the texts is null or empty. */
    public static boolean anyEmpty(String[] texts) {
        if (texts == null) {
            return true;
        }
        for (String text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /** Digits only (at least one). */
    public static boolean isNumeric(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFloat(Object value) {
        return value instanceof Float;
    }

    /** Equal texts; two nulls are the same. */
    public static boolean isSame(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsAny(String text, String[] candidates) {
        if (candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (isSame(text, candidate)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnyOf(String text, String... candidates) {
        return equalsAny(text, candidates);
    }

    /** The text contains one of the names (e.g. a class name containing "Background"). */
    public static boolean matchesAnyOf(String text, String[] names) {
        if (text == null || names == null) {
            return false;
        }
        for (String name : names) {
            if (name != null && text.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The text equals one of the entries or matches it as a regular expression. */
    public static boolean matchesAny(String text, Collection<String> patterns) {
        if (text == null || patterns == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (text.equals(pattern) || matchesRegex(text, pattern)) {
                return true;
            }
        }
        return false;
    }

    /** The whole text matches the regular expression; an empty or invalid expression matches nothing. */
    public static boolean matchesRegex(String text, String regex) {
        if (text == null || isEmpty(regex)) {
            return false;
        }
        try {
            return text.matches(regex);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The name equals the id, or matches it as a regular expression. */
    public static boolean matches(String name, String id) {
        return isSame(name, id) || matchesRegex(name, id);
    }

    public static boolean isInList(String text, Collection<String> list) {
        return text != null && list != null && list.contains(text);
    }

    /** Every match of the regular expression in the text, in order. */
    public static List<String> findMatches(String text, String regex) {
        List<String> found = new ArrayList<>();
        if (text == null || isEmpty(regex)) {
            return found;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            found.add(matcher.group());
        }
        return found;
    }

    /** The first match of the regular expression in the text, or the text itself when none. */
    public static String extractMatch(String text, String regex) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group() : text;
    }

    /** Lower case with runs of whitespace made one space, trimmed. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    /** Whether the text was seen before; it is remembered from now on. */
    public static boolean wasSeen(String text, List<String> seen) {
        if (seen.contains(text)) {
            return true;
        }
        seen.add(text);
        return false;
    }

    public static String formatValue(int value) {
        return String.valueOf(value);
    }

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /** "#RRGGBB", or "#AARRGGBB" when the color is not opaque. */
    public static String toHexColor(int color) {
        if ((color >>> 24) == 0xFF) {
            return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
        }
        return String.format(Locale.ROOT, "#%08X", color);
    }

    /** CSS position of a node position type: 1 absolute, 2 fixed, 3 sticky, otherwise relative. */
    public static String toCssPosition(int positionType) {
        switch (positionType) {
            case 1:
                return "absolute";
            case 2:
                return "fixed";
            case 3:
                return "sticky";
            default:
                return "relative";
        }
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** A view path written as indices separated by '/', ',' or '.', e.g. "0/2/1". */
    public static int[] parsePath(String text) {
        if (isBlank(text)) {
            return new int[0];
        }
        String[] parts = text.trim().split("[/,.]");
        List<Integer> indices = new ArrayList<>();
        for (String part : parts) {
            if (isNumeric(part.trim())) {
                indices.add(Integer.parseInt(part.trim()));
            }
        }
        int[] path = new int[indices.size()];
        for (int i = 0; i < path.length; i++) {
            path[i] = indices.get(i);
        }
        return path;
    }

    /** The view reached from the root by taking the child at each index in turn, or null. */
    public static Object resolvePath(Object root, int[] path) {
        Object current = root;
        for (int index : path) {
            if (!(current instanceof ViewGroup)) {
                return null;
            }
            ViewGroup group = (ViewGroup) current;
            if (index < 0 || index >= group.getChildCount()) {
                return null;
            }
            current = group.getChildAt(index);
        }
        return current;
    }

    @SafeVarargs
    public static void clearAll(Collection<?>... collections) {
        for (Collection<?> collection : collections) {
            if (collection != null) {
                collection.clear();
            }
        }
    }

    @SafeVarargs
    public static void resetLists(Collection<?>... lists) {
        clearAll(lists);
    }

    // ---- screen ----

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Pixels to density-independent pixels. */
    public static int toDp(int px) {
        return Math.round(px / metrics().density);
    }

    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    public static double dpToPx(double dp) {
        return dp * metrics().density;
    }

    /** Density-independent pixels to pixels. */
    public static int toPixels(int dp) {
        return Math.round(dp * metrics().density);
    }

    // ---- views ----

    /** The activity a view lives in, found through its context, or null. */
    public static Activity getOwner(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The entry name of the view's id ("login_button"), or "" when it has none. */
    public static String getIdName(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public static String getViewIdName(View view) {
        return getIdName(view);
    }

    /** The full resource name of the view's id ("pkg:id/login_button"), or "". */
    public static String getResourceName(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The id name of the view, or its class's simple name when it has no id. */
    public static String getViewName(View view) {
        String idName = getIdName(view);
        return idName.isEmpty() ? view.getClass().getSimpleName() : idName;
    }

    public static int getViewKey(View view) {
        return view.hashCode();
    }

    /** The first child of the content container, which is the layout the activity set. */
    public static View getContentRoot(View container) {
        if (container instanceof ViewGroup && ((ViewGroup) container).getChildCount() > 0) {
            return ((ViewGroup) container).getChildAt(0);
        }
        return container;
    }

    /** The view whose bounds stand for the given one: itself. */
    public static View getTargetView(View view) {
        return view;
    }

    /** Vertical margins of the view. */
    public static int getExtraHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            return margins.topMargin + margins.bottomMargin;
        }
        return 0;
    }

    /** Horizontal margins of the view. */
    public static int getExtraWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            return margins.leftMargin + margins.rightMargin;
        }
        return 0;
    }

    /** Shown, not transparent, and at least partly on screen. */
    public static boolean isVisible(View view) {
        return view.isShown() && view.getAlpha() > 0f && view.getGlobalVisibleRect(new Rect());
    }

    /** A view whose text may be read for a label: shown and enabled. */
    public static boolean isEligible(View view) {
        return view != null && view.isShown() && view.isEnabled();
    }

    /** A tap target that is recorded: a view that is shown. */
    public static boolean isTrackable(Object target) {
        return target instanceof View && ((View) target).isShown();
    }

    /** A previous touch target that can be used again: still attached and shown. */
    public static boolean isReusable(View view) {
        return view.isAttachedToWindow() && view.isShown();
    }

    /** The first layer of a layer drawable, or null when it has none. */
    public static Drawable getInnerDrawable(LayerDrawable drawable) {
        return drawable.getNumberOfLayers() > 0 ? drawable.getDrawable(0) : null;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
