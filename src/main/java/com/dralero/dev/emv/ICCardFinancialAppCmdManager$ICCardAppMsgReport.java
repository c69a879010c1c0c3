package com.dralero.dev.emv;
