/*
 * Shows full-width popup dialogs placed by a gravity and a dp offset, either a one-button alert
 * with a type icon or a two-button confirm. Each builder inflates its layout, fills the texts,
 * keeps the root invisible, shows the dialog, turns its window into a transparent full-width
 * surface and posts a reveal that makes the view visible and plays the scale-in animation. Button
 * listeners dismiss first and then run the optional callback. The string-typed show and
 * showCustomConfirmDialog only adapt their arguments onto the two main builders, all exposed to
 * Java as static methods.
 */
package com.rensarex.http.util

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.rensarex.http.R

object DialogUtil {

    /**
     * These values are compared against the lowercased type, so they have to stay lowercase to
     * match.
     */
    @JvmField val TYPE_SUCCESS = "success"
    @JvmField val TYPE_ERROR   = "error"
    @JvmField val TYPE_WARN    = "warn"
    @JvmField val TYPE_INFO    = "info"

    @JvmStatic
    fun show(
        activity: Activity,
        type: String,
        message: String,
        gravity: Int = Gravity.TOP,
        yOffsetDp: Int = 60
    ) {
        // Matching ignores case, so "ERROR" and "Error" both give ERROR; any unrecognised string
        // falls back to INFO.
        val dt = when (type.lowercase()) {
            TYPE_SUCCESS -> DialogType.SUCCESS
            TYPE_ERROR   -> DialogType.ERROR
            TYPE_WARN    -> DialogType.WARN
            TYPE_INFO    -> DialogType.INFO
            else         -> DialogType.INFO
        }
        // No onOk is passed, so the OK button here only closes the dialog.
        show(activity, dt, message, okText = "OK", gravity = gravity, yOffsetDp = yOffsetDp)
    }

    enum class DialogType { SUCCESS, ERROR, WARN, INFO }

    @JvmStatic
    fun show(
        activity: Activity,
        type: DialogType,
        message: String,
        okText: String = "OK",
        onOk: (() -> Unit)? = null,
        gravity: Int = Gravity.TOP,
        yOffsetDp: Int = 60
    ) {
        // With a null parent the layout's root size attributes are not applied; the window
        // setLayout call below decides the width instead.
        val v = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_success, null)
        val icon = v.findViewById<ImageView>(R.id.iv_icon)
        val messageText = v.findViewById<TextView>(R.id.tv_message)
        val okButton = v.findViewById<Button>(R.id.bt_ok)

        messageText.text = message
        okButton.text = okText

        // The when covers all four enum values, so every type gets an icon.
        when (type) {
            DialogType.SUCCESS -> icon.setImageResource(R.drawable.atencao)
            DialogType.ERROR   -> icon.setImageResource(R.drawable.erro)
            DialogType.WARN    -> icon.setImageResource(R.drawable.alerta)
            DialogType.INFO    -> icon.setImageResource(R.drawable.ic_info)
        }

        // mantém invisível até medir
        v.visibility = View.INVISIBLE

        val dialog = AlertDialog.Builder(activity)
            .setView(v)
            .setCancelable(false)
            .create()

        // Together with setCancelable(false), neither the back key nor an outside tap closes the
        // dialog; only the OK button does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        dialog.window?.apply {
            // The transparent background removes the default dialog frame, leaving only the
            // inflated layout visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            // largura total
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes.apply {
                // The offset pushes the window away from the gravity edge; 60 dp at density 2.75
                // gives 165 px.
                y = dpToPx(activity, yOffsetDp)
            }
        }

        // revela depois de medido
        v.post { revealAlertView(v, activity) }

        // The posted reveal runs on a later pass of the UI thread, once the view has been laid
        // out, so the scale-in starts from the measured size.
        okButton.setOnClickListener { onOkClicked(dialog, onOk, it) }
    }

    /** Confirm dialog com título opcional, respeitando gravity/y-offset */
    @JvmStatic
    fun showConfirm(
        activity: Activity,
        type: DialogType = DialogType.INFO,
        title: String? = null,
        message: String,
        positiveText: String = activity.getString(R.string.action_remove),
        negativeText: String = activity.getString(R.string.dismiss),
        cancelable: Boolean = false,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        gravity: Int = Gravity.TOP,
        yOffsetDp: Int = 60
    ) {
        val v = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null)
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        val tvMsg   = v.findViewById<TextView>(R.id.tv_message)
        val btnConf = v.findViewById<Button>(R.id.bt_confirm)
        val btnCanc = v.findViewById<Button>(R.id.bt_cancel)

        // The title view is optional in the layout; when present, a null or blank title hides it
        // with GONE so it takes no space.
        if (tvTitle != null) {
            if (title != null && title.isNotBlank()) {
                tvTitle.text = title
                tvTitle.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.GONE
            }
        }
        tvMsg.text = message
        btnConf.text = positiveText
        btnCanc.text = negativeText

        // esconde até medir
        v.visibility = View.INVISIBLE

        val dialog = AlertDialog.Builder(activity)
            .setView(v)
            .setCancelable(cancelable)
            .create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes.apply {
                y = dpToPx(activity, yOffsetDp)
            }
        }

        // As in show, the reveal is posted so the view becomes visible and animates only after it
        // has been measured.
        v.post { revealView(v, activity) }

        btnConf.setOnClickListener { onConfirmClicked(dialog, onConfirm, it) }
        btnCanc.setOnClickListener { onCancelClicked(dialog, onCancel, it) }
    }

    /* -------------------- helpers internos -------------------- */

    private fun revealView(view: View, activity: Activity) {
        view.visibility = View.VISIBLE
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.scale_in)
        view.startAnimation(animation)
    }
    /**
     * The dialog is closed before the callback runs, so the callback never sees it still open.
     */
    private fun onConfirmClicked(dialog: AlertDialog, onConfirm: (() -> Unit)?, view: View) {
        dialog.dismiss()
        onConfirm?.invoke()
    }
    private fun onCancelClicked(dialog: AlertDialog, onCancel: (() -> Unit)?, view: View) {
        dialog.dismiss()
        onCancel?.invoke()
    }

    /**
     * Does the same as revealView and is used by the one-button dialog.
     */
    private fun revealAlertView(view: View, activity: Activity) {
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_in))
    }
    private fun onOkClicked(dialog: AlertDialog, onOk: (() -> Unit)?, view: View) {
        dialog.dismiss()
        onOk?.invoke()
    }

    @JvmStatic
    fun showCustomConfirmDialog(
        activity: Activity,
        title: String,
        message: String,
        onConfirm: Runnable?,
        gravity: Int = Gravity.TOP,
        yOffsetDp: Int = 60
    ) {
        // Adapts a Java Runnable onto showConfirm; a null Runnable makes the confirm button only
        // close the dialog, and cancel always just closes it.
        showConfirm(
            activity = activity,
            type = DialogType.INFO,
            title = title,
            message = message,
            positiveText = activity.getString(R.string.action_remove),
            negativeText = activity.getString(R.string.cancel),
            cancelable = false,
            onConfirm = { runIfNotNull(onConfirm) },
            onCancel = null,
            gravity = gravity,
            yOffsetDp = yOffsetDp
        )
    }

    private fun runIfNotNull(r: Runnable?) { r?.run() }

    /**
     * Density scaling truncates toward zero: 60 dp at 1.5 gives 90 px, 10 dp at 1.33 gives 13.3,
     * stored as 13.
     */
    private fun dpToPx(activity: Activity, dp: Int): Int {
        val scale = activity.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}
