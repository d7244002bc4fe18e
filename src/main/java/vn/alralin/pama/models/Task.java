/*
 * Describes one task with timing, urgency, payment and fee fields, locations and a source type;
 * because it is Serializable, every field type must be serializable too.
 */
package vn.alralin.pama.models;

import com.vn.alralin.domain.model.TaskLocation;

import java.io.Serializable;
import java.util.List;

public class Task implements Serializable {
    public int status;

    /**
     * These are the values that sourceType takes.
     */
    public static final int SOURCE_TYPE_HOST = 1;
    public static final int SOURCE_TYPE_USER = 2;
    public static final int SOURCE_TYPE_STAFF = 3;

    public int taskId;
    public String title;
    public long startTime;
    public long finishTime;
    public Boolean urgent;
    public Boolean canPay;
    public int feeAmount;
    public String feeAmountFormat;
    public List<TaskLocation> taskLocation;
    public int paymentStatus;
    public int sourceType;
    /**
     * Starts false and changes only when a caller sets it.
     */
    public boolean isCurrentDate  = false;
}
