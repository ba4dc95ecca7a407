package com.rensarex.http.chatmodel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarex.http.R;
import com.rensarex.http.util.DialogUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each row holds both a user and a bot bubble and shows one. Holders are recycled, so every bind
 * must reset visibility, text, label and background.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {


    /**
     * The caller's list itself, so rows it adds later are shown after a notify.
     */
    List<Message> messages;

    public MessageAdapter(List<Message> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View chatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message, parent, false);
        return new MyViewHolder(chatView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Message message = messages.get(position);
        // getSentBy() and getMessage() must be non-null here, or equals() and isEmpty() throw.
        if(message.getSentBy().equals(Message.SEND_BY_ME)) {
            holder.botLayout.setVisibility(View.GONE);
            holder.meLayout.setVisibility(View.VISIBLE);
            holder.meText.setText(message.getMessage());
        } else {
            holder.meLayout.setVisibility(View.GONE);
            holder.botLayout.setVisibility(View.VISIBLE);
        }
        // An empty message hides the bot bubble. For a user row it is already hidden.
        if(message.getMessage().isEmpty()) {
            holder.botLayout.setVisibility(View.GONE);
        } else {
            // Both branches end with the full text shown. messageText belongs to the bot bubble
            // and is filled even on user rows, where it stays hidden.
            if (position == getItemCount() - 1) {
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(message.getMessage());
            } else {
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText("");
                holder.messageText.setText(message.getMessage());
            }
        }
        // Listeners are rebound on every bind so a recycled holder copies its current message.
        // This one needs the view's context to be an Activity for the cast.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text=message.getMessage();
                ClipboardManager clipboard = (ClipboardManager)
                        view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Texto copiado", text);
                clipboard.setPrimaryClip(clip);
                DialogUtil.show((Activity) view.getContext(), DialogUtil.TYPE_SUCCESS, "Texto copiado al portapapeles", Gravity.TOP, 60);
            }
        });



        holder.copyIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = message.getMessage();
                ClipboardManager clipboard = (ClipboardManager)
                        view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Texto copiado", text);
                clipboard.setPrimaryClip(clip);

                // Usar DialogUtil para mostrar el diálogo de éxito
                Activity activity = null;
                // Activity is checked first because it is itself a ContextWrapper. Only one
                // wrapper level is unwrapped, and no dialog shows if none is found.
                if (view.getContext() instanceof Activity) {
                    activity = (Activity) view.getContext();
                } else if (view.getContext() instanceof ContextWrapper) {
                    Context context = ((ContextWrapper) view.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                }

                if (activity != null) {
                    DialogUtil.show(activity, DialogUtil.TYPE_SUCCESS, "Mensaje copiado al portapapeles", Gravity.TOP, 60);
                }
            }
        });

        String messageText = message.getMessage();

    // Detectar lenguaje de programación utilizando expresiones regulares. A keyword alone is
    // also plain English ("if", "for", "do"), so a language is named only when the text also has
    // code punctuation: braces, a semicolon, =, angle brackets or "):".
        String codeLike = "(?s)(?=.*([{};=<>]|\\):))";
        Pattern javaPattern = Pattern.compile(codeLike + ".*\\b(class|public|private|protected|if|for|while|do|switch|case)\\b.*");
        Pattern xmlPattern = Pattern.compile(codeLike + ".*\\b(xml|tag|attribute|layout|id|android:|xmlns)\\b.*");
        Pattern htmlPattern = Pattern.compile(codeLike + ".*\\b(html|body|div|span|img|href|src|style)\\b.*");
        Pattern kotlinPattern = Pattern.compile(codeLike + ".*\\b(class|fun|val|var|if|for|while|do|when)\\b.*");
        Pattern cssPattern = Pattern.compile(codeLike + ".*\\b(selector|property|value|css|class|id|tag|pseudo-class)\\b.*");
        Pattern pythonPattern = Pattern.compile(codeLike + ".*\\b(if|for|while|def|class|import|from|return)\\b.*");

        Matcher javaMatcher = javaPattern.matcher(messageText);
        Matcher xmlMatcher = xmlPattern.matcher(messageText);
        Matcher htmlMatcher = htmlPattern.matcher(messageText);
        Matcher kotlinMatcher = kotlinPattern.matcher(messageText);
        Matcher cssMatcher = cssPattern.matcher(messageText);
        Matcher pythonMatcher = pythonPattern.matcher(messageText);

        // The first match wins. Since class, if, for and while are Java keywords, Kotlin is
        // reached only via fun, val, var or when.
        if (javaMatcher.matches()) {
            // Mostrar la leyenda "Java Code" con borde y fondo para el mensaje de respuesta
            holder.codeLabelLayout.setVisibility(View.VISIBLE);
            holder.codeTypeText.setText("Java Code");

            // Aplicar estilo de borde y fondo al TextView
            holder.messageText.setBackgroundResource(R.drawable.code_border);

            // Restaurar el texto de la respuesta
            holder.messageText.setText(message.getMessage());

        } else if (xmlMatcher.matches()) {
            // Mostrar la leyenda "XML Code" con borde y fondo para el mensaje de respuesta
            holder.codeLabelLayout.setVisibility(View.VISIBLE);
            holder.codeTypeText.setText("XML Code");

            // Aplicar estilo de borde y fondo al TextView
            holder.messageText.setBackgroundResource(R.drawable.code_border);

            // Restaurar el texto de la respuesta
            holder.messageText.setText(message.getMessage());

        } else if (htmlMatcher.matches()) {
            // Mostrar la leyenda "HTML Code" con borde y fondo para el mensaje de respuesta
            holder.codeLabelLayout.setVisibility(View.VISIBLE);
            holder.codeTypeText.setText("HTML Code");

            // Aplicar estilo de borde y fondo al TextView
            holder.messageText.setBackgroundResource(R.drawable.code_border);

            // Restaurar el texto de la respuesta
            holder.messageText.setText(message.getMessage());

        } else if (kotlinMatcher.matches()) {
            // Mostrar la leyenda "Kotlin Code" con borde y fondo para el mensaje de respuesta
            holder.codeLabelLayout.setVisibility(View.VISIBLE);
            holder.codeTypeText.setText("Kotlin Code");

            // Aplicar estilo de borde y fondo al TextView
            holder.messageText.setBackgroundResource(R.drawable.code_border);

            // Restaurar el texto de la respuesta
            holder.messageText.setText(message.getMessage());

        } else if (cssMatcher.matches()) {
            // Mostrar la leyenda "CSS Code" con borde y fondo para el mensaje de respuesta
            holder.codeLabelLayout.setVisibility(View.VISIBLE);
            holder.codeTypeText.setText("CSS Code");

            // Aplicar estilo de borde y fondo al TextView
            holder.messageText.setBackgroundResource(R.drawable.code_border);

            // Restaurar el texto de la respuesta
            holder.messageText.setText(message.getMessage());

        } else if (pythonMatcher.matches()) {
            // Mostrar la leyenda "Python Code" con borde y fondo para el mensaje de respuesta
            holder.codeLabelLayout.setVisibility(View.VISIBLE);
            holder.codeTypeText.setText("Python Code");

            // Aplicar estilo de borde y fondo al TextView
            holder.messageText.setBackgroundResource(R.drawable.code_border);

            // Restaurar el texto de la respuesta
            holder.messageText.setText(message.getMessage());

        } else {
            // Mostrar solo el mensaje normal y elementos visuales específicos
            holder.codeLabelLayout.setVisibility(View.GONE);
            holder.messageText.setBackgroundResource(0); // Quitar el fondo de borde
        }
    }



    @Override
    public int getItemCount() {
        return messages.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout botLayout, meLayout;
        TextView messageText, codeTypeText, meText;
        ImageView copyButton, copyIconButton;
        LinearLayout codeLabelLayout;


        /**
         * Views are looked up once per holder and reused across binds.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            botLayout = itemView.findViewById(R.id.bot_chat_box);
            meLayout = itemView.findViewById(R.id.me_chat_box);
            messageText = itemView.findViewById(R.id.bot_chat_text_view);
            codeLabelLayout = itemView.findViewById(R.id.code_label_layout);
            codeTypeText = itemView.findViewById(R.id.code_type_text);
            meText = itemView.findViewById(R.id.me_chat_text_view);
            copyButton = itemView.findViewById(R.id.copy_button);
            copyIconButton = itemView.findViewById(R.id.copy_icon_button);

        }
    }
}
