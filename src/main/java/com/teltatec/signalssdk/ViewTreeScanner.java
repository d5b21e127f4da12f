/*
 * Records the leaf views of each screen's view tree, then uses that record to resolve touch
 * positions and configured elements. scanActivity and scheduleScan post a delayed task on
 * DelayedTaskRunner. At run time the task checks shouldScanScreen, walks the tree depth-first
 * through scanHierarchy and stores the collected Events as an EventBatch keyed by screen name.
 * findViewAt and getViewText read those batches. buildUIElement turns an Event into a UIElement,
 * passing every attribute through applyConfig, and matchControlConfig pairs it with the first
 * configured control it matches. The snapshots map and lastScanTime are shared between the posted
 * task and the lookup methods.
 */
package com.teltatec.signalssdk;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;
import com.teltatec.signalssdk.model.UIModeling.UIElement;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps an updated state of all view controls on the screen
 */
public class ViewTreeScanner {
    /**
     * Source of the configuration read here: scan delays, scan time budget, rescan interval,
     * screen blacklist, element filters and control configs.
     */
    @NonNull
    private final BlackListValidator pointerManager;

    /**
     * Runs each scan after the delay chosen by getScanDelay.
     */
    @NonNull
    private final DelayedTaskRunner handler;

    /**
     * Scans are skipped while this reports inactive.
     */
    @NonNull
    private final SdkState sdkState;

    /**
     * Latest batch per screen key; each scan replaces the whole batch for its screen.
     */
    @NonNull
    private final HashMap<String, EventBatch> snapshots = new HashMap<String, EventBatch>();

    /**
     * Elapsed-realtime stamp taken when the current scan starts; scanHierarchy stops descending
     * once the configured time budget has passed since it.
     */
    private long lastScanTime = 0;

    public ViewTreeScanner(@NonNull BlackListValidator pointerManager, @NonNull DelayedTaskRunner handler, @NonNull SdkState sdkState) {
        if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        }
        if (handler == null) {
            throw new NullPointerException("handler is marked non-null but is null");
        }
        if (sdkState == null) {
            throw new NullPointerException("sdkState is marked non-null but is null");
        }
        this.pointerManager = pointerManager;
        this.handler = handler;
        this.sdkState = sdkState;
    }

    // counter per view type
    public final int nextIndex(@NonNull String key, @NonNull Map<String, Integer> abstractTypeMap) {
        // The first call for a key returns 0, then 1, 2 and so on, e.g. button, button, input give
        // button 0, button 1, input 0. scheduleScan passes a fresh map per scan, so positions
        // restart with each scan.
        Integer value = abstractTypeMap.get(key);
        int index = (value == null) ? 0 : value + 1;
        abstractTypeMap.put(key, index);
        return index;
    }

    public final long getScanDelay(@NonNull ViewEventType viewEventType) {
        // Scroll events wait for the scrolling delay; every other event type waits for the calc
        // delay.
        if(ViewEventType.SCROLL == viewEventType) {
            return pointerManager.getConfiguration().getScrollingDelayMillis();
        }
        return pointerManager.getConfiguration().getCalcDelayMillis();
    }

    /**
     * Gets UI Control
     * @param context - The context
     * @param screen - The screen name
     * @param x - Top left horizontal layout position
     * @param y - Top left Vertical layout position
     * @param isEditText - flag to match only an EditText at exactly this position
     * @return - UIControlModel
     */
    public UIControlModel getUIControl(@NonNull Context context,
                                       @NonNull String screen,
                                       int x,
                                       int y,
                                       boolean isEditText) {
        try {
            // Each step returns null when it finds nothing, and getUIControl then returns null.
            Event event = findViewAt(screen, x, y, isEditText);
            if(event == null) {
                return null;
            }

            UIElement uiElement = buildUIElement(context, screen, event);
            if(uiElement == null) {
                return null;
            }
            return matchControlConfig(uiElement);
        } catch (Exception e) {
            Logger2.error(e, "failed to get UIControl. error: ");
            return null;
        }
    }

    /**
     * Match the screen and UI element from the configured enrichment data
     *
     * Note: The matching is done sequentially. So if configuration contains more than one
     *  matching method for the same screen, this can create bugs.
     */
    public final UIControlModel matchControlConfig(@NonNull UIElement element) {
        try {
            for (UIControlConfig config : pointerManager.getConfiguration().getUiControlConfigs()) {
                // A config with neither enriched data nor a tag config has nothing to attach and
                // is skipped.
                if (config.getEnrichedData() == null && config.getTagConfig() == null) {
                    continue;
                }
                // Configs are tried in list order and the first match wins.
                if (!element.matches(config.getUiElement())) {
                    continue;
                }
                return new UIControlModel(
                        element,
                        config.getEnrichedData(),
                        config.getTagConfig()
                );
            }
            // With no match the element is still returned, without enrichment or tag config.
            return new UIControlModel(element, null, null);
        } catch (Exception e) {
            Logger2.error(e, "can't find matching UI Control");
        }
        // Reached only when reading the configuration or matching throws.
        return null;
    }

    /**
     * Gets UI Element
     * @param context - the Context
     * @param screen - the Screen
     * @param eventView - the Event
     * @return - An instance of UIElement
     */
    public final UIElement buildUIElement(@NonNull Context context,
                                     @NonNull String screen,
                                     @NonNull Event eventView) {
        // The event holds the view weakly, so a view collected since the scan yields null.
        View view = eventView.getViewRef().get();
        if(view == null) {
            return null;
        }

        // Every attribute passes through applyConfig, so a filter disabled in the configuration
        // turns it into null, and string values may be truncated and masked.
        String screenValue = applyConfig(screen, ElementAttribute.SCREEN);
        String abstractType = applyConfig(eventView.getAbstractType(), ElementAttribute.ABSTRACT_TYPE);
        String objectType = applyConfig(view.getClass().getSimpleName(), ElementAttribute.OBJECT_TYPE);
        Integer positionByAbstractType = applyConfig(eventView.getPositionByAbstractType(), ElementAttribute.POSITION_BY_ABSTRACT_TYPE);
        String xPath = applyConfig(eventView.getXPath(), ElementAttribute.XPATH);
        Boolean isInsideScroll = applyConfig(eventView.isInsideScroll(), ElementAttribute.IS_INSIDE_SCROLL);
        Integer topLeftX = applyConfig(eventView.getTopLeftX(), ElementAttribute.TOP_LEFT_X);
        Integer topLeftY = applyConfig(eventView.getTopLeftY(), ElementAttribute.TOP_LEFT_Y);
        // Height and width are read from the live view now, while the position comes from the
        // scan.
        Integer actualHeight = applyConfig(view.getHeight(), ElementAttribute.ACTUAL_HEIGHT);
        Integer actualWidth = applyConfig(view.getWidth(), ElementAttribute.ACTUAL_WIDTH);
        String contentDescription = applyConfig(SignalsUtils.toNullableString(view.getContentDescription()),ElementAttribute.CONTENT_DESCRIPTION);

        UIElement.UIElementBuilder builder = UIElement.builder()
                .screen(screenValue)
                .abstractType(abstractType)
                .objectType(objectType)
                .positionByAbstractType(positionByAbstractType)
                .xPath(xPath)
                .isInsideScroll(isInsideScroll)
                .topLeftX(topLeftX)
                .topLeftY(topLeftY)
                .actualHeight(actualHeight)
                .actualWidth(actualWidth)
                .contentDescription(contentDescription);

        String id = getViewIdName(context, view);
        builder.elementId(applyConfig(id, ElementAttribute.ELEMENT_ID));
        // Layout-param sizes may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixel
        // counts.
        if(view.getLayoutParams() != null) {
            builder.width(applyConfig(view.getLayoutParams().width, ElementAttribute.WIDTH))
                    .height(applyConfig(view.getLayoutParams().height, ElementAttribute.HEIGHT));
        }
        // Only String view tags are recorded; tags of other types are left out.
        if(view.getTag() instanceof String) {
            builder.tag(applyConfig((String)view.getTag(), ElementAttribute.TAG));
        }

        if(view instanceof EditText) {
            EditText editText = (EditText) view;
            String inputType = applyConfig(getInputTypeName(editText.getInputType()), ElementAttribute.INPUT_TYPE);
            String placeholder = applyConfig(SignalsUtils.toNullableString(editText.getHint()), ElementAttribute.PLACEHOLDER);

            builder.inputType(inputType)
                   .placeholder(placeholder);
        }
        // CheckBox and RadioButton are Button subclasses, so they also get a button label.
        if(view instanceof Button) {
            String getAsName = applyConfig(SignalsUtils.toNullableString(((Button)view).getText()), ElementAttribute.BUTTON_LABEL);
            builder.buttonLabel(getAsName);
        }
        builder.accessibilityElement(applyConfig(view.isImportantForAccessibility(), ElementAttribute.ACCESSIBILITY_ELEMENT))
               .accessibilityType(applyConfig(SignalsUtils.toNullableString(view.getAccessibilityClassName()), ElementAttribute.ACCESSIBILITY_TYPE));

        return builder.build();
    }

    public final Event createViewInfo(@NonNull View v,
                                 @NonNull Map<String, Integer> viewIndices,
                                 @NonNull StringBuilder xPath,
                                 boolean isInsideScroll){

        try {
        // Window coordinates, the same space as the x and y that findViewAt compares against.
        int[] location = new int[2];
            v.getLocationInWindow(location);

            String abstractType = getViewTypeName(v);

            // Positions count per abstract type across the whole scan, not per parent.
            int position = nextIndex(abstractType, viewIndices);

            // The parent path gets the view's own class name, e.g. "/FrameLayout/LinearLayout"
            // becomes "/FrameLayout/LinearLayout/TextView".
            String viewXPath = xPath + "/" + v.getClass().getSimpleName();

            return new Event(
                    location[0],
                    location[1],
                    abstractType,
                    position,
                    viewXPath,
                    isInsideScroll,
                    new WeakReference<>(v)
            );
        }catch (Exception e) {
            Logger2.error(e, "failed to build a view");
            // scanHierarchy leaves a null event out of the batch.
            return null;
        }
    }

    public final Event findViewAt(@NonNull String screen, int x, int y, boolean isEditText) {
        try {
            // Only the latest batch for the screen is searched; with several matching events,
            // which one is returned depends on the set's iteration order.
            EventBatch batch = snapshots.get(screen);
            if(batch == null) {
                return null;
            }
            for(Event eventView : batch.getEvents()) {
                View view = eventView.getViewRef().get();
                if(view == null ) {
                    continue;
                }
                // The labelled block lets each failed test skip to the next event.
                parentIf:
                {
                    // In EditText mode only an exact top-left match counts.
                    if (isEditText) {
                        if (!(view instanceof EditText)) {
                            break parentIf;
                        }
                        if (eventView.getTopLeftX() != x || eventView.getTopLeftY() != y) {
                            break parentIf;
                        }
                    } else if (eventView.getTopLeftX() > x
                            || eventView.getTopLeftY() > y
                            || x > (eventView.getTopLeftX() + view.getWidth())
                            || y > (eventView.getTopLeftY() + view.getHeight())) {
                        break parentIf;
                    }
                    return eventView;
                }
            }
        } catch (Exception e) {
            Logger2.error(e, "can't find view");
        }
        return null;
    }

    public final <T> T applyConfig(T value, @NonNull ElementAttribute key) {
        // A null value stays null without reading the configuration.
        if(value == null) {
            return null;
        }

        try {
            // Filters are looked up by the attribute's string key; with no filter for the key, the
            // value passes unchanged.
            UIElementConfig application = pointerManager.getConfiguration().getUiElementFilters().get(key.getValue());
            if (application != null) {
                // Only an explicit false disables the attribute; a null flag leaves it enabled.
                if (application.getEnabled() != null && !application.getEnabled()) {
                    return null;
                }

                // Enabled non-string values such as sizes and flags are returned as they are.
                if (value instanceof String) {
                    String strValue = (String) value;
                    // string -> truncate -> regex
                    if (application.getMaxLength() != null) {
                        // Strings are truncated first, then each match of the filter regex is
                        // replaced with "*".
                        strValue = SignalsUtils.truncate(strValue, application.getMaxLength());
                    }

                    return (T) SignalsUtils.replaceRegex(strValue,
                            application.getFilterRegex(), "*");
                }
            }
        }  catch (Exception e) {
            Logger2.error(e, "something went wrong");
            // Any failure while applying the filter hides the value rather than passing it
            // through.
            return null;
        }
        return value;
    }

    @NonNull
    public final String getInputTypeName(int inputType) {
        // The whole inputType value must equal a case exactly, so any extra flag, e.g.
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS added to an email type, falls through to "text".
        switch (inputType) {
            case (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS):
                return "email";

            case (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED):
            case (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL):
                return "numeric";

            case (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD):
            case (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD):
            case (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD):
            case (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD):
                return "password";

            case InputType.TYPE_CLASS_NUMBER: // Digits only
                // if number -> numeric
                return "numeric";

            case (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS):
                return "address";

            case InputType.TYPE_CLASS_PHONE:
                return "phone";
        }
        return "text";
    }

    @NonNull
    public final String getViewIdName(@NonNull Context context, @NonNull View view) {
        try {
        int id = view.getId();
        // Views without an id report View.NO_ID (-1) and get "".
        if (id < 0) {
            return "";
        }

        // Resource names have the form "package:type/entry", and only the entry is kept, e.g.
        // "app:id/login_button" gives "login_button"; ids with no resource entry throw and give
        // "".
        String idName = context.getResources().getResourceName(id);
        return idName.substring(idName.lastIndexOf("/") + 1);
        } catch (Exception e) {
            Logger2.error(e, "failed to get name from view");
            return "";
        }
    }

    /**
     * Returns the Text from the UI element from the screen
     * @param context - the Context
     * @param screenValue - the Screen
     * @param uiElement - the UI element
     * @return - the value from the input
     */
    public String getViewText(@NonNull Context context, @NonNull String screenValue, UIElement uiElement) {
        if(uiElement == null) {
            return null;
        }

        String text = null;
        try {
            // Each scanned event is rebuilt into a UIElement with the current filters and compared
            // with the configured element. The first match returns its Button or EditText text,
            // and other view types give null.
            EventBatch batch = snapshots.get(screenValue);
            if(batch == null) {
                return null;
            }
            for (Event eventView : batch.getEvents()) {
                UIElement ui = buildUIElement(context, screenValue, eventView);
                if (ui == null) {
                    continue;
                }

                if (ui.matches(uiElement)) {
                    View view = eventView.getViewRef().get();
                    if (view instanceof Button) {
                        text = SignalsUtils.toNullableString(((Button) view).getText());
                    } else if(view instanceof EditText) {
                        text = SignalsUtils.toNullableString(((EditText)view).getText());
                    }
                    return text;
                }
            }
        } catch (Exception e) {
            Logger2.error(e, "failed to get UIElement.");
        }
        return text;
    }

    @NonNull
    public final String getViewTypeName(@NonNull View view) {
        // Order matters: RadioButton and CheckBox are Button subclasses and must be tested before
        // Button. ImageButton is not a Button and gets its own name.
        if (view instanceof ImageButton) {
            return "ImageButton";
        }
        if (view instanceof RadioButton) {
            return "radio";
        }
        if (view instanceof CheckBox) {
            return "checkbox";
        }
        if (view instanceof Button) {
            return "button";
        }
        if (view instanceof EditText) {
            return "input";
        }
        return "view";
    }

    public void scanActivity(final Activity activity, @NonNull final ViewEventType viewEventType) {
        if (activity == null) {
            return;
        }
        try {
            // android.R.id.content holds the activity's own layout; when it has no children, no
            // scan is scheduled.
            ViewGroup root = activity.findViewById(android.R.id.content);
            // capture the screen filtered by regex in advanced configuration.
            if (root != null && root.getChildCount() > 0) {
                // The screen key is the activity's fully qualified class name.
                scheduleScan(activity.getClass().getName(), root, viewEventType);
            }
        } catch (Exception e){
            Logger2.error(e);
        }
    }

    /**
     * Schedule a view hierarchy scan.
     *
     * @param screenClassName The name of the screen.
     * @param root The root view of the view hierarchy.
     */
     public final void scheduleScan(@NonNull final String screenClassName,
                               @NonNull final ViewGroup root,
                               @NonNull final ViewEventType viewEventType) {

        try {
            // The task captures the root, so it scans the hierarchy as it stands when it runs, not
            // when it was posted.
            handler.postTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The checks run when the task executes, so they see the SDK state and
                        // stored batches at that moment.
                        if (!shouldScanScreen(screenClassName, viewEventType)) {
                            return;
                        }

                        HashSet<Event> set = new HashSet<>();
                        // save the last scan time
                        lastScanTime = SystemClock.elapsedRealtime();
                        // scan the view hierarchy
                        scanHierarchy(new HashMap<>(),
                                set,
                                root,
                                new StringBuilder(),
                                false);

                        // save
                        snapshots.put(screenClassName, new EventBatch(set));

                    } catch (Exception e) {
                        Logger2.error(e, "failed to get View Hierarchy");
                    }
                }
            }, getScanDelay(viewEventType));
        } catch (Exception e) {
            Logger2.error(e, "failed to get View Hierarchy");
        }
    }

    public final void scanHierarchy(@NonNull Map<String, Integer> viewIndices, @NonNull HashSet<Event> set, View view, @NonNull StringBuilder xPath, boolean isInsideScroll) {
        if(view == null) {
            return;
        }

        // Once the configured budget has elapsed since the scan began, the remaining views are
        // skipped and the batch stays partial, e.g. with 200 ms a walk still running at 200 ms
        // stops adding events.
        long windowSize = pointerManager.getConfiguration().getMaxTtlMillis();
        if(SystemClock.elapsedRealtime() - lastScanTime >= windowSize) {
            return;
        }

        try {
            // Only non-group views become events; groups add a segment to the path and nothing
            // else.
            if (!(view instanceof ViewGroup)) {

                Event eventView = createViewInfo(view, viewIndices, xPath, isInsideScroll);

                if (eventView != null) {
                    set.add(eventView);
                }
                return;
            }
            // Build xPath
            int parentLength = xPath.length();
            // The path builder is shared by all children; its length is restored after the loop,
            // e.g. "/A" grows to "/A/B" while B's children are visited and returns to "/A" for B's
            // siblings.
            xPath.append('/');
            xPath.append(view.getClass().getSimpleName());

            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);

                // Once inside any ScrollView, the flag stays true for every descendant.
                scanHierarchy(viewIndices,
                        set,
                        child,
                        xPath,
                        isInsideScroll || (group instanceof ScrollView));
            }
            xPath.setLength(parentLength);
        }
        catch (Exception e) {
            Logger2.error(e, "failed to get View Hierarchy");
        }
    }

    public final boolean shouldScanScreen(@NonNull String screen, @NonNull ViewEventType viewEventType) {
        // Nothing is scanned while the SDK is inactive.
        if(!sdkState.isActive()) {
            return false;
        }

        // check to see if the screen match the filter regex
        if (SignalsUtils.matchesPattern(screen, pointerManager.getConfiguration().getBlacklistRegex())) {
            return false;
        }

        // Fragment events pass the rescan interval and always rescan a screen that is not
        // blacklisted.
        if (viewEventType == ViewEventType.FRAGMENT) {
            return true;
        }

        EventBatch batch = snapshots.get(screen);
        // A screen without a stored batch is always scanned.
        if(batch == null) {
            // didn't scan this screen before
            return true;
        }

        long ellapsedTimeSinceLastScan = System.currentTimeMillis() - batch.getTimestamp();
        // The configured interval is in seconds and is converted to milliseconds in the comparison
        // below.
        long timeToRescanWindowMilliSeconds = pointerManager.getConfiguration().getCalcIntervalSeconds();

        // The elapsed time must exceed the interval strictly, e.g. with 30 seconds a batch exactly
        // 30000 ms old is not rescanned.
        return (ellapsedTimeSinceLastScan) > TimeUnit.SECONDS.toMillis(timeToRescanWindowMilliSeconds);
    }
}
