package com.belsario.core.util;

import java.util.Stack;

public abstract interface StackFilter {

	public abstract boolean accept(Stack stack);
}
