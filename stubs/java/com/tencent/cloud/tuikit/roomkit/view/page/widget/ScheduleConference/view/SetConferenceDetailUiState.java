// Stand-in for Tencent TUIRoomKit (not served here): the state of its conference-detail form. The
// app only names the type (an unused method's parameter), so the holder is empty.
package com.tencent.cloud.tuikit.roomkit.view.page.widget.ScheduleConference.view;

public class SetConferenceDetailUiState {
}
