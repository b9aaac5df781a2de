/*
 * Posts message notifications built from a string map, groups them by type under a summary, and
 * cancels them. notify parses the map and registers the channel. It posts the summary on N and
 * later, then the item, both tagged with the type. Last, it loads the sender's image through Glide
 * and reposts the same tag and id with it as the large icon. A single shared instance keeps the
 * Context first passed to get, and it can expand or collapse the status bar panel through
 * reflection.
 */
package ir.cymerio.office.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.misalia.tools.MLog;
import ir.cymerio.office.MainActivity;
import ir.cymerio.office.MyApplication;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;

import java.lang.reflect.Method;
import java.util.Map;

public class NotificationUtils {

    /**
     * Created on the first get call; later calls return it whatever Context they pass.
     */
    private static NotificationUtils _instance;

    Context context;

    private NotificationUtils(Context context) {
        this.context = context;
    }

    public boolean areNotificationsEnabled(){
      return  NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static NotificationUtils get(Context context) {
        if (_instance == null)
            _instance = new NotificationUtils(context);

        return _instance;
    }

    public void notify(Map<String, String> data) {
        // id, date and senderId must hold numbers: a missing key or non-numeric text throws
        // NumberFormatException before anything is posted.
        int id = Integer.valueOf(data.get("id"));
        String title = data.get("title");
        long time = Long.parseLong(data.get("date"));
        // The sender value becomes the content text.
        String content = data.get("sender");
        long senderId = Long.valueOf(data.get("senderId"));
        String type = data.get("type");

        // Runs on every notify; creating a channel that already exists only updates its name and
        // description.
        createNotificationChannel();

        // This channel id must match the one registered in createNotificationChannel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ir.cymerio.office")
                .setSmallIcon(R.drawable.sadr4_120)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(null)
                .setGroup(type)
                .setAutoCancel(true)
                .setWhen(time)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setShowWhen(true)
                .setContentIntent(getClickIntent(id, type));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // On N and later a group summary with id 0 is posted under the same tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            notificationManager.notify(type, 0, getSummary(type));

        // Tag is the type and id the record id, so posting the same pair again replaces the
        // notification rather than adding one.
        notificationManager.notify(type, id, builder.build());

        // The image loads asynchronously, so the notification first appears without a large icon.
        // On success the circle-cropped bitmap is set and the same tag and id are reposted; on
        // failure nothing more happens.
        GlideApp.with(context)
                .asBitmap()
                .centerInside()
                .circleCrop()
                .load(ApiUtils.personImageUrl(senderId))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        MLog.d("resource ready");
                        builder.setLargeIcon(resource);
                        notificationManager.notify(type, id, builder.build());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        MLog.d("on load cleared");
                    }
                });

    }

    private Notification getSummary(String type) {
        // Shares the type's group as its summary; GROUP_ALERT_CHILDREN keeps the summary silent
        // even though it is reposted on every notify.
        return new NotificationCompat.Builder(context, "ir.cymerio.office")
                .setContentTitle("نامه‌ی جدید دریافت شد")
                .setContentText("نامه جدید")
                .setSmallIcon(R.drawable.sadr4_120)
                .setGroup(type)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setAutoCancel(true)
                .setGroupSummary(true)
                .build();
    }

    private PendingIntent getClickIntent(long id, String type) {
        Intent intent = new Intent(context, MainActivity.class);
        // With SINGLE_TOP and CLEAR_TOP a running MainActivity is reused and gets the extras
        // through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", "notif");
        // id arrives as a long, so recordId is a long extra and must be read with getLongExtra.
        intent.putExtra("recordId", id);
        intent.putExtra("type", type);

        // A request code for each record keeps one PendingIntent, with its own extras, for each
        // notification.
        return PendingIntent.getActivity(context, (type + id).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "نامه‌ها";
            String description = "نامه‌های دریافتی";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Same id as the builders use, at default importance.
            NotificationChannel channel = new NotificationChannel("ir.cymerio.office", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = MyApplication.Context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void cancel(final int notificationId) {
        // cancel(id) targets the null tag only, while notify tags its notifications with the type,
        // so those are reached through cancel(String, int).
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    public void cancelAll() {
        NotificationManagerCompat.from(context).cancelAll();
    }

    public void cancel(String groupKey, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean replaceWithSummary = false;

        // On N and later it finds the active notification with this tag and id, then counts active
        // notifications sharing its group key. Example: the summary plus items 5 and 7 gives 3, so
        // cancelling 5 removes only 5; cancelling 7 next gives 2 and cancels the summary (id 0),
        // which dismisses its remaining child too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();

            String toBeCanceledGroupKey = null;
            for (StatusBarNotification notification : notifications) {
                if (notificationId == notification.getId() && groupKey.equals(notification.getTag())) {
                    toBeCanceledGroupKey = notification.getGroupKey();
                    break;
                }
            }

            int notificationsInGroupCount = 0;
            for (StatusBarNotification notification : notifications) {
                // With no match the key stays null and equals(null) is false, so the count stays 0
                // and the plain cancel runs.
                if (notification.getGroupKey().equals(toBeCanceledGroupKey)) {
                    notificationsInGroupCount++;
                }
            }

            // Only the summary and this notification are left in the group
            replaceWithSummary = notificationsInGroupCount == 2;
        }

        if (replaceWithSummary) {
            notificationManager.cancel(groupKey, 0);
        } else {
            // Before N, and in every other case, only this tag and id are cancelled.
            notificationManager.cancel(groupKey, notificationId);
        }
    }

    public void setNotificationBarVisibility(final boolean visible) {
        final String methodName;
        // Chooses the StatusBarManager method by direction and API level: expand or collapse up to
        // JELLY_BEAN, expandNotificationsPanel or collapsePanels after it.
        if (visible && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
            methodName = "expand";
        else if (visible && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            methodName = "expandNotificationsPanel";
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
            methodName = "collapse";
        else
            methodName = "collapsePanels";

        invokePanels(methodName);
    }

    private void invokePanels(final String methodName) {
        try {
            // StatusBarManager is not public API, so the service, class and method are looked up
            // by name; any failure is printed and ignored.
            Object statusBarService = context.getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method method = statusbarManager.getMethod(methodName);
            method.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
