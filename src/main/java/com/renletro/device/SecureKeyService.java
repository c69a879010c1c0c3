package com.renletro.device;

import com.renletro.base.DeviceBaseService;

public class SecureKeyService extends DeviceBaseService {

}
