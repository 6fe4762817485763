/*
 * Holds one se_remote_config row as public fields; dataStatus maps data_status, groupId maps
 * group_id, and so on.
 */
package storage;

/**
 * One row of se_remote_config.
 */
public class RecordEntry {
    public String name;
    public int type;
    public String value;
    public int source;
    public int dataStatus;
    public String subjectName;
    public String subjectValue;
    public String groupId;
    public String entityId;
    public int status;
}
