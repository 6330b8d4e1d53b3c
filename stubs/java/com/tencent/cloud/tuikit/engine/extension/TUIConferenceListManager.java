// Stand-in for Tencent's TUIRoomEngine conference list (not served here): the scheduled conferences,
// kept in memory. A conference is NOT_STARTED before its start time, RUNNING until its end time, and
// then over (no longer listed).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.ArrayList;
import java.util.List;

public class TUIConferenceListManager {

    public enum ConferenceStatus {
        NOT_STARTED,
        RUNNING
    }

    public static class ConferenceInfo {
        public String conferenceId;
        public String name;
        public long scheduleStartTime;
        public long scheduleEndTime;
        public ConferenceStatus status;
    }

    public static class ScheduledConferenceListResult {
        public List<ConferenceInfo> conferenceInfoList = new ArrayList<>();
        /** Where the next page starts; empty when there is none. */
        public String cursor = "";
    }

    public interface FetchScheduledConferenceListCallback {
        void onSuccess(ScheduledConferenceListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    private final List<ConferenceInfo> conferences = new ArrayList<>();
    private int nextId = 1;

    /** Adds a conference from start to end (milliseconds since the epoch) and returns it. */
    public synchronized ConferenceInfo scheduleConference(String name, long startTime, long endTime) {
        ConferenceInfo info = new ConferenceInfo();
        info.conferenceId = String.valueOf(nextId++);
        info.name = name;
        info.scheduleStartTime = startTime;
        info.scheduleEndTime = endTime;
        conferences.add(info);
        return info;
    }

    /**
     * Answers with up to count conferences in one of the statuses, by start time, from the cursor
     * ("" for the first page).
     */
    public synchronized void fetchScheduledConferenceList(List<ConferenceStatus> statusList, String cursor, int count,
        FetchScheduledConferenceListCallback callback) {
        int from;
        try {
            from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            callback.onError(TUICommonDefine.Error.FAILED, "invalid cursor " + cursor);
            return;
        }
        long now = System.currentTimeMillis();
        List<ConferenceInfo> matching = new ArrayList<>();
        for (ConferenceInfo info : conferences) {
            info.status = now < info.scheduleStartTime ? ConferenceStatus.NOT_STARTED
                : now < info.scheduleEndTime ? ConferenceStatus.RUNNING : null;
            if (info.status != null && statusList.contains(info.status)) {
                matching.add(info);
            }
        }
        matching.sort((a, b) -> Long.compare(a.scheduleStartTime, b.scheduleStartTime));
        ScheduledConferenceListResult result = new ScheduledConferenceListResult();
        int to = Math.min(matching.size(), from + Math.max(count, 0));
        if (from < to) {
            result.conferenceInfoList.addAll(matching.subList(from, to));
        }
        result.cursor = to < matching.size() ? String.valueOf(to) : "";
        callback.onSuccess(result);
    }
}
