package com.telvovel.opcart.commons.legacy.network;

/**
 * EventBus event posted by Call after it fetched and saved a new guest key.
 */
public class GuestLogin {
}
