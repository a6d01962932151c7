package com.telvovel.opcart.commons.legacy.network;

/**
 * EventBus event posted by Call when a request has answered successfully.
 */
public class Success {
}
