/*
 * Robolectric tests for the token check, the encrypted string helper, the dialog helper, the chat
 * message list and the typing animation. Each test starts the app through AppTestSupport, then
 * builds an ExceptionActivity only to serve as a window and Context host. The token test runs a
 * local TokenApiServer and points the private "sshServer" preference at it before calling
 * ABS.sendABS off the main thread. Dialog and chat checks read whatever ShadowDialog reports as
 * the latest dialog, so each check must follow its own show or click. Timed behaviour is driven by
 * idling the main looper by fixed amounts.
 */
package com.rensarex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarex.http.chatmodel.Message;
import com.rensarex.http.chatmodel.MessageAdapter;
import com.rensarex.http.model.eBase64;
import com.rensarex.http.util.DialogUtil;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.util.ABS;
import com.rensarex.stubs.TokenApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** J17 token check, J18 encrypted values, J19 dialogs, J20 chat list and J21 typing animation. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallsTest {

    private Application app;
    /**
     * Any set-up activity will do as the host, because dialogs need an activity context rather
     * than the application.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.startApp();
        activity = Robolectric.buildActivity(ExceptionActivity.class).setup().get();
    }

    /** Runs the suspending call on its own thread while the main looper keeps turning. */
    private Boolean sendABS(String token) throws Exception {
        // Holds either the Boolean answer or the InterruptedException; null means the worker has
        // not finished, which is what the wait below polls for.
        AtomicReference<Object> result = new AtomicReference<>();
        new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> ABS.sendABS(app, token, continuation)));
            } catch (InterruptedException e) {
                result.set(e);
            }
        }).start();
        // If the worker stored an InterruptedException, the cast below fails with a
        // ClassCastException instead of returning a value.
        AppTestSupport.waitFor(() -> result.get() != null);
        return (Boolean) result.get();
    }

    @Test
    public void tokenCheckStoresTheDecryptedCredentials() throws Exception {
        TokenApiServer api = new TokenApiServer();
        Settings settings = Settings.getInstance(app);
        try {
            settings.getPrefsPrivate().edit().putString("sshServer", "localhost:" + api.getPort()).commit();
            // A rejected token must return false and leave sshUser unset in the private
            // preferences.
            assertFalse(sendABS("not-a-token"));
            assertNull(settings.getPrivString("sshUser"));

            // A token the stub accepts must return true and store the matching user and password
            // in the private preferences.
            assertTrue(sendABS("token-ana-2026"));
            assertEquals("ana", settings.getPrivString("sshUser"));
            assertEquals("s3cret-ana", settings.getPrivString("sshPass"));
        } finally {
            api.stop();
        }

        // A port with no server started on it, so the request fails when it tries to connect.
        int closedPort = AppTestSupport.freePort();
        settings.getPrefsPrivate().edit().putString("sshServer", "http://localhost:" + closedPort).commit();
        assertFalse(sendABS("token-ana-2026"));
        // The failure is reported through a toast, and the credentials stored by the earlier
        // successful check stay in place.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connection error"));
        assertEquals("ana", settings.getPrivString("sshUser"));
    }

    @Test
    public void encryptedValuesRoundTripAndDamageGivesEmpty() {
        // h_e and h_d must be inverses, and the sealed text must differ from the plain text.
        String sealed = eBase64.h_e("usuario:clave");
        assertNotEquals("usuario:clave", sealed);
        assertEquals("usuario:clave", eBase64.h_d(sealed));
        char[] damaged = sealed.toCharArray();
        // Swaps the middle character for another letter ('A' becomes 'B', anything else becomes
        // 'A'), so the string keeps its length but its content is damaged; h_d must then return an
        // empty string rather than throw.
        damaged[damaged.length / 2] = damaged[damaged.length / 2] == 'A' ? 'B' : 'A';
        assertEquals("", eBase64.h_d(new String(damaged)));
        // Input that is not Base64 at all must also give an empty string.
        assertEquals("", eBase64.h_d("%%% not base64 %%%"));
    }

    private static int iconOf(Dialog dialog) {
        // Robolectric's drawable shadow records the resource id a drawable was created from, which
        // identifies the icon the dialog chose.
        return shadowOf(((ImageView) dialog.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dialogsShowTheirTypeAndRunTheirCallbacks() {
        // Arguments are the host, the type, the message, a gravity and an offset; the dialog is
        // read back right away, before another show replaces it as the latest.
        DialogUtil.show(activity, DialogUtil.TYPE_ERROR, "falló", Gravity.TOP, 60);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.erro, iconOf(error));
        assertEquals("falló", ((TextView) error.findViewById(R.id.tv_message)).getText().toString());
        // Pressing OK must close the dialog.
        error.findViewById(R.id.bt_ok).performClick();
        assertFalse(error.isShowing());

        // A type string the helper does not know falls back to the info icon.
        DialogUtil.show(activity, "whatever", "info", Gravity.TOP, 60);
        assertEquals(R.drawable.ic_info, iconOf(ShadowDialog.getLatestDialog()));

        AtomicBoolean ok = new AtomicBoolean();
        // This overload takes the enum type, a button label and a Kotlin lambda, which has to
        // return Unit.INSTANCE.
        DialogUtil.show(activity, DialogUtil.DialogType.WARN, "cuidado", "Vale", () -> {
            ok.set(true);
            return Unit.INSTANCE;
        }, Gravity.TOP, 60);
        Dialog warn = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.alerta, iconOf(warn));
        warn.findViewById(R.id.bt_ok).performClick();
        assertTrue(ok.get());

        AtomicBoolean cancelled = new AtomicBoolean();
        // With a null title the title view is hidden; pressing cancel must run the cancel callback
        // and close the dialog.
        DialogUtil.showConfirm(activity, DialogUtil.DialogType.INFO, null, "¿Seguro?", "Sí", "No", false,
                null, () -> {
                    cancelled.set(true);
                    return Unit.INSTANCE;
                }, Gravity.TOP, 60);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_title).getVisibility());
        confirm.findViewById(R.id.bt_cancel).performClick();
        assertTrue(cancelled.get());
        assertFalse(confirm.isShowing());

        AtomicBoolean removed = new AtomicBoolean();
        // The custom confirm takes its button labels from string resources, not from its
        // arguments, and runs the plain Runnable on confirm.
        DialogUtil.showCustomConfirmDialog(activity, "Eliminar", "¿Eliminar el servidor?", () -> removed.set(true), Gravity.TOP, 60);
        Dialog custom = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cancel), ((Button) custom.findViewById(R.id.bt_cancel)).getText().toString());
        assertEquals(app.getString(R.string.action_remove), ((Button) custom.findViewById(R.id.bt_confirm)).getText().toString());
        custom.findViewById(R.id.bt_confirm).performClick();
        assertTrue(removed.get());
    }

    @Test
    public void chatListRendersUserAndBotRowsAndCopies() {
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without the calls below.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MessageAdapter(Arrays.asList(
                new Message("hola", Message.SEND_BY_ME),
                new Message("public class Demo {}", Message.SEND_BY_BOT),
                new Message("If you want, I can do that for you.", Message.SEND_BY_BOT))));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        // A message sent by the user shows only the user bubble.
        View me = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_chat_box).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.bot_chat_box).getVisibility());
        assertEquals("hola", ((TextView) me.findViewById(R.id.me_chat_text_view)).getText().toString());

        // A bot message holding Java source gets the code label, with the type shown as "Java
        // Code".
        View code = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, code.findViewById(R.id.bot_chat_box).getVisibility());
        assertEquals(View.VISIBLE, code.findViewById(R.id.code_label_layout).getVisibility());
        assertEquals("Java Code", ((TextView) code.findViewById(R.id.code_type_text)).getText().toString());

        // A plain bot sentence gets no code label, and its text is shown unchanged.
        View plain = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, plain.findViewById(R.id.code_label_layout).getVisibility());
        assertEquals("If you want, I can do that for you.", ((TextView) plain.findViewById(R.id.bot_chat_text_view)).getText().toString());

        // The code row's copy icon puts the message on the clipboard and confirms through a
        // dialog, not a toast.
        code.findViewById(R.id.copy_icon_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("public class Demo {}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Mensaje copiado al portapapeles",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The plain row has its own copy button, which also replaces the clipboard content.
        plain.findViewById(R.id.copy_button).performClick();
        assertEquals("If you want, I can do that for you.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void typingShowsOneMoreCharacterPerStepAfterTheDelay() {
        TextView view = new TextView(activity);
        view.setText("antes");
        // Arguments are the text, a 500 ms start delay and 100 ms per character; starting clears
        // the old text at once.
        new TextAnimator(view, "Hola", 500, 100).startAnimation();
        assertEquals("", view.getText().toString());
        // At 600 ms the first character has appeared; another 100 ms adds the second.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("H", view.getText().toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Ho", view.getText().toString());
        // Idling well past the remaining steps shows the whole word and nothing more.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("Hola", view.getText().toString());
        // An idle main looper shows the animation queues no further callbacks after the last
        // character.
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }
}
