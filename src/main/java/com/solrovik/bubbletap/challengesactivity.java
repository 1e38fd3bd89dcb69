package com.solrovik.bubbletap;

/**
 * A module of the app that every module names as a field type. None of them calls a member of it.
 */
public class challengesactivity {
}
