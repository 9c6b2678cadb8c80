/*
 * Robolectric tests that put a LayoutDialog and a PopupView through show and hide, record each
 * callback in the calls list, then check the list's order against the views' state. The popup test
 * also inflates the same layout twice to check that the first root view comes back.
 */
package com.android.pianogame.support;

import android.content.Context;
import android.content.DialogInterface;

import com.android.pianogame.databinding.DialogConsentBinding;
import com.android.pianogame.databinding.UpdateBinding;
import com.bumiputera.cocomelonpiano.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test's indexes start at its own first
     * event.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void layoutDialogNotifiesShowCancelAndDismissOnce() {
        LayoutDialog<DialogConsentBinding> dialog = LayoutDialog.create(context, R.style.AppTheme,
                R.layout.dialog_consent, true, new LayoutDialog.DialogCallback<DialogConsentBinding>() {
                    @Override
                    public void onShow(DialogInterface d, DialogConsentBinding binding) {
                        // Index 0 records whether the dialog counted as showing when onShow ran;
                        // the test expects false.
                        calls.add(((LayoutDialog<?>) d).isShowing());
                        calls.add(binding);
                    }

                    @Override
                    public void onCancel(DialogInterface d) {
                        calls.add("cancel");
                    }

                    @Override
                    public void onDismiss(DialogInterface d) {
                        calls.add("dismiss");
                    }
                });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(false, calls.get(0));
        // The binding's button is the dialog's own view, so the binding wraps the content that was
        // shown.
        assertSame(dialog.findViewById(R.id.accept_button), ((DialogConsentBinding) calls.get(1)).acceptButton);
        // Dialog.cancel also dismisses, so the explicit dismiss after it checks that onDismiss is
        // still reported only once.
        dialog.cancel();
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        // Skips indexes 0 and 1, the show-time flag and the binding.
        assertEquals(List.of("cancel", "dismiss"), calls.subList(2, calls.size()));
    }

    @Test
    public void popupViewShowsCachedContentAndHidesIt() {
        PopupView popup = new PopupView(context, null);
        PopupView.PopupCallback<UpdateBinding> callback = new PopupView.PopupCallback<UpdateBinding>() {
            @Override
            public void onShow(PopupView popupView, UpdateBinding binding) {
                calls.add(binding.getRoot());
            }

            @Override
            public void onHide() {
                calls.add("hide");
            }
        };
        popup.inflate(R.layout.popup_update, callback).display();
        assertEquals(1, popup.getChildCount());
        assertEquals(1f, popup.getAlpha(), 0f);
        assertTrue(popup.isClickable());
        // onShow ran once, with the root that became the popup's only child.
        assertEquals(List.of(popup.getChildAt(0)), calls);
        popup.hide();
        assertEquals(0, popup.getChildCount());
        assertEquals(0f, popup.getAlpha(), 0f);
        assertFalse(popup.isClickable());
        assertEquals("hide", calls.get(1));
        // Inflating the same layout again shows its first root, not a fresh inflation.
        popup.inflate(R.layout.popup_update, callback).display();
        assertSame(calls.get(0), popup.getChildAt(0));
    }
}
