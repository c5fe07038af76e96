package com.videogo.eventbus;

/**
 * Posted on EventBus when the cloud storage state of a device in DeviceManager changed.
 */
public class DeviceCloudInfoChangedEvent {
}
