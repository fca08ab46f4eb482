/*
 * Stand-in for the framework's model base class (com.hotent.core); only what this library uses.
 */
package com.hotent.core.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

}
