package com.dalneno.android.base.dataprovider.model;

/** The reply of the schedule call; no caller reads a member of it. */
public final class ScheduleDto {
}
