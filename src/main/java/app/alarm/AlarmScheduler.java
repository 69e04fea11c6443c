/*
 * Arms and cancels exact wake-up alarms for work items, keyed by a work spec id. The alarm id used
 * as each PendingIntent request code is stored per work spec through the DAO from the work
 * database. cancelAlarm looks up the stored id, cancels the matching alarm and then deletes the
 * stored entry. rescheduleAlarm reuses a stored id, or allocates and records a new one, before
 * arming. Cancel and set must build the PendingIntent from the same request code and the same
 * intent from a_2.b, or they will not match.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import app.work.WorkRuntime;

import app.workmodel.SystemIdDao;
import app.workmodel.SystemIdEntry;

import app.workutils.IdAllocator;

public abstract class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void cancelAlarm(Context context, WorkRuntime workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.getDatabase();
        SystemIdDao dao = workDatabase.y();
        // Need to cancel any existing alarms that match.
        SystemIdEntry systemIdInfo = dao.findByWorkSpecId(workSpecId);
        // With no stored entry, nothing is cancelled or removed.
        if (systemIdInfo != null) {
            cancelAlarmById(context, workSpecId, systemIdInfo.systemId);
            Logger.get().a(TAG, String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            // The entry is deleted even when no live PendingIntent was found to cancel.
            dao.removeByWorkSpecId(workSpecId);
        }
    }
    public static void cancelAlarmById(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null instead of creating a PendingIntent when
        // none matches, so cancelling never leaves a new one behind.
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context,
                        alarmId,
                        androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        // Both the lookup and getSystemService can yield null, and either one skips the cancel.
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().a(
                    TAG,
                    String.format(
                            "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }
    public static void rescheduleAlarm(Context context, WorkRuntime workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.getDatabase();
        SystemIdDao dao = workDatabase.y();
        // Need to cancel any existing alarms that match.
        SystemIdEntry systemIdInfo = dao.findByWorkSpecId(workSpecId);
        // Reusing the stored id keeps the request code stable, so the cancel and the new alarm
        // refer to the same PendingIntent.
        if (systemIdInfo != null) {
            cancelAlarmById(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        } else {
            // A fresh id is saved before arming so that a later cancelAlarm can find this alarm.
            IdAllocator idGenerator = new IdAllocator(workDatabase);
            int id = idGenerator.nextAlarmId();
            dao.insert(new SystemIdEntry(workSpecId, id));
            setExactAlarm(context, workSpecId, id, triggerAt);
        }
    }
    public static void setExactAlarm(Context context, String workSpecId, int alarmId,
                                     long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context, alarmId, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device when it fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
