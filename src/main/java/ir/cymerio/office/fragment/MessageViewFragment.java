/*
 * Shows one message: it reads a record id and type from the fragment arguments, fetches that
 * message through the API and renders subject, sender, date and an HTML body. The message field
 * acts as a cache, so onViewCreated calls the API only while it is null and otherwise redraws from
 * the stored object. On a successful load it also hands the record id to MessageListFragment
 * through the navigator under "markAsRead". initViews must fill the view fields in onCreateView
 * before setMessageToViews writes to them.
 */
package ir.cymerio.office.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import ir.misalia.tools.MLog;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.model.Message;
import ir.cymerio.office.tools.NotificationUtils;
import ir.cymerio.office.widget.MTextView;

import retrofit2.Call;
import retrofit2.Response;

public class MessageViewFragment extends BaseFragment {
    /**
     * Record id from the "RecId" argument; used as the API key, as the notification id and as the
     * mark-as-read value.
     */
    long RecId;

    /**
     * Read from the "type" argument with default 0; sent to getMessage, and only type 0 cancels a
     * notification.
     */
    int messageType ;

    MTextView message_view_title;

    MTextView message_view_date;

    MTextView message_view_sender;

    WebView message_view_body;

    /**
     * Null until a successful response; it survives view recreation of the same instance, so
     * redrawing needs no new request.
     */
    Message message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_message_view, container, false);
        Bundle bundle = getArguments();
        RecId = bundle.getLong("RecId");
        messageType = bundle.getInt("type", 0);
        // Only setMessageToViews hides this indicator, so it stays visible when the load fails.
        v.findViewById(R.id.messageViewprogress).setVisibility(View.VISIBLE);

        if (messageType == 0){
            // The long id is cast to int, which keeps only the low 32 bits, e.g. 4294967297
            // becomes 1.
            NotificationUtils.get(getContext()).cancel("message", (int)RecId);
        }

        initViews(v);

        return v;
    }

    private void initViews(View v) {
        message_view_title = v.findViewById(R.id.message_view_title);
        message_view_date = v.findViewById(R.id.message_view_date);
        message_view_sender = v.findViewById(R.id.message_view_sender);
        message_view_body = v.findViewById(R.id.message_view_body);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // A null message means no successful load yet, including after an earlier failed or
        // non-successful response.
        if (message == null) {
            loadMessage();
        } else {
            setMessageToViews();
        }
    }

    private void setMessageToViews() {
        // getView() must be non-null here; the response callback checks that before calling.
        getView().findViewById(R.id.messageViewprogress).setVisibility(View.GONE);

        message_view_title.setText(message.Subject);
        message_view_sender.setText(message.Sender);
        message_view_date.setText(message.SendDate + " " + message.SendTime);
        // Wraps the body in a right-to-left page that loads the font from app assets and sets 15px
        // text, 25px line height and justified text; message.Body is inserted as raw markup.
        String s = "<html dir='rtl'><head>" + "<style>" + "@font-face { font-family: mfont; src: url('file:///android_asset/fonts/sahel.ttf') }"
                + "* {font-family: mfont; font-size: 15px;}"
                + "body {padding:15px; line-height:25px;text-align:justify}"
                + "</style>"
                + "</head>"
                + "<body>" + message.Body + "</body></html>";
        message_view_body.loadDataWithBaseURL("", s, "text/html", "UTF-8", "");
    }

    private void loadMessage() {
        // Retrofit runs the request asynchronously and delivers the callback on the main thread,
        // after which the fragment's view may be gone.
        ApiUtils.getApi(getContext()).getMessage(RecId, messageType).enqueue(new HandledCallback<Message>(getContext()) {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                super.onResponse(call, response);
                // The screen may have been left before the answer came.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    message = response.body();
                    setMessageToViews();
                    // The navigator receives this bundle as the new argument for
                    // MessageListFragment, keyed "markAsRead" with the loaded record id.
                    Bundle bundle = new Bundle();
                    bundle.putLong("markAsRead", RecId);
                    getNavigator().setNewArgument(MessageListFragment.class, bundle);
                } else {
                    // A non-successful response leaves message null, so a later view recreation
                    // requests the message again.
                    Toast.makeText(getActivity().getApplicationContext(), " بروز اشکال در اطلاعات دریافتی پیام", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                super.onFailure(call, t);
                // Logging happens before the view check, so failures are recorded even after the
                // screen was left.
                MLog.e("error on failure", t);
                if (getView() == null) return;
                // Two toasts follow: the exception text, then a fixed connection hint.
                Toast.makeText(getActivity().getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity().getApplicationContext(), "عدم امکان ارتباط. لطفا ارتباط خود با اینترنت را چک نمایید", Toast.LENGTH_LONG).show();
            }
        });
    }
}
