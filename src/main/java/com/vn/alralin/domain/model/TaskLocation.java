/*
 * Serializable holder for an address plus apartment, building and block names.
 */
package com.vn.alralin.domain.model;

import java.io.Serializable;

public class TaskLocation implements Serializable{
	public String address;
	public String apartmentName;
	public String buildingName;
	public String blockName;
}
