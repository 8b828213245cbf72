// Stand-in for the Tracker of Google Play services analytics, which no registry here serves
// whole: the app only creates and keeps one, so it has no members.
package com.google.android.gms.analytics;

public class Tracker {
}
