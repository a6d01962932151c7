package com.telvovel.opcart.commons.legacy.network;

/**
 * EventBus event posted by Call when a request starts, so a screen can show its progress.
 */
public class StartLoading {
}
