/*
 * Replaces the activity's loading dialog with an animated version dialog that shows the config
 * version and release note. All of this happens only while the activity is alive. The new
 * AlertDialog is stored in the activity's extraDialog field and closes on a tap inside or outside
 * it. On dismissal it calls updateServerInfo, handing control back to the activity. Any exception
 * while building is logged and the dialog is dismissed.
 */
package com.rensarex.http;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

class ShowVersionDialog implements Runnable {
        final SocketClayMainActivity activity;

        ShowVersionDialog(SocketClayMainActivity act) {
            activity = act;
        }

        @Override
        public void run() {
            // Showing a dialog on a finishing or destroyed activity fails with a bad window token,
            // so in that case the whole body is skipped.
            if(!activity.isFinishing() && !activity.isDestroyed())
            {

            try {
                // 🔹 1. Verificar si loadingDialog está visible y cerrarlo
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                    // Nulling the field lets later checks on loadingDialog see that it is gone.
                    activity.loadingDialog = null;
                }
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent the root's XML layout params are ignored, and the dialog
                // window decides the sizing.
                View dialogView = inflater.inflate(R.layout.dialog_version, null);

                // Asignar datos a la UI
                TextView tvTitle = dialogView.findViewById(R.id.tv_title);
                tvTitle.setText("\u00a1Servidores al d\u00eda!");

                TextView tvMessage = dialogView.findViewById(R.id.tv_message);
                // The version and release note come from the activity's configUtil and appear on
                // separate lines.
                tvMessage.setText("\ud83d\udcf1 Versi\u00f3n: " + activity.configUtil.getVersion() + "\n" + activity.configUtil.getReleaseNote());

                View iconSuccess = dialogView.findViewById(R.id.icon_success);
                // findViewById returns null when the layout lacks an id, so each optional icon is
                // guarded.
                if (iconSuccess != null)
                    iconSuccess.setVisibility(View.GONE); // 🔄 Quita el ícono

                View iconCheck = dialogView.findViewById(R.id.icon_check);
                if (iconCheck != null) {
                    // 🔹 Configurar animación de escala y opacidad
                    AnimationSet animationSet = new AnimationSet(true);

                    // The pivot is 0.5 relative to the view itself, so the icon grows from its
                    // center.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(
                            0.0f, 1.0f, 0.0f, 1.0f, // Escalar de 0 a 1
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                    );

                    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f); // Desvanecer de 0 a 1

                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(fadeInAnimation);
                    // A duration set on the set applies to both child animations.
                    animationSet.setDuration(500); // Duración de 500ms

                    iconCheck.startAnimation(animationSet); // Aplicar la animación
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                // Stored on the activity, where the click listener and the catch block below read
                // it back.
                activity.extraDialog = builder.create();
                // 🔹 Permitir cerrar el diálogo tocando fuera de él
                activity.extraDialog.setCanceledOnTouchOutside(true);

                // 🔹 Permitir cerrar el diálogo tocando la pantalla
                dialogView.setOnClickListener(v -> activity.extraDialog.dismiss());

                // Runs on every dismissal, whether from a tap inside, a tap outside or a cancel,
                // so server info is refreshed each time the dialog closes. Failures during that
                // refresh are only logged.
                activity.extraDialog.setOnDismissListener(dialog -> {
                    try {
                        activity.updateServerInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                if (activity.extraDialog.getWindow() != null) {
                    // A transparent window background lets the inflated layout's own shape show in
                    // place of the default dialog frame.
                    activity.extraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.extraDialog.getWindow().setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams params = activity.extraDialog.getWindow().getAttributes();
                    // y is an offset from the gravity position, so 0 keeps the dialog exactly
                    // centered.
                    params.y = 0;
                    activity.extraDialog.getWindow().setAttributes(params);
                }

                // Rechecked just before show, the one step that needs a live window.
                if (!activity.isFinishing() && !activity.isDestroyed())
                {
                    activity.extraDialog.show();
                }


            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses whatever dialog extraDialog holds, so a half-built one is not left
                // open.
                if (activity.extraDialog != null) activity.extraDialog.dismiss();
            }
        }
        }
    }
