package com.common.base.bean.format;

/** Common base class of the wealth-product beans. */
public abstract class MoneyFormatter {
}
