/*
 * Empty DeviceBaseService subclass that adds no fields or methods.
 */
package com.renletro.device;

import com.renletro.validation.DeviceBaseService;

public class ScannerService extends  DeviceBaseService {


}
