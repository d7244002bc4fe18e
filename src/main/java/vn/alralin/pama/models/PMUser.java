package vn.alralin.pama.models;

import java.util.List;

/**
 * Describes a user with name, token, avatar, group, contact details, level, client, department
 * positions and function codes.
 */
public class PMUser {
    public int userId;
    public String firstName;
    public String lastName;
    public String token;
    public String avatar;
    public int groupId;
    public List<DepartmentPosition> userDepartmentPositions;
    public String email;
    public ClientLoginDTO client;
    public int centerUserId;
    public int level;
    public String phone;
    public List<FunctionDTO> functionList;
}
