package com.xh.common.module.impl;

import com.xh.common.module.BaseModule;

/**
 * Base of the module implementations that ModuleFractoryImpl creates by name; each needs a public
 * no-argument constructor.
 */
public abstract class BaseModuleImpl implements BaseModule {
}
