package com.videogo.xrouter.service;

/**
 * The add-device service that AddDeviceNavigator.getAddService() routes to. No file calls a member of it.
 */
public interface AddService {
}
