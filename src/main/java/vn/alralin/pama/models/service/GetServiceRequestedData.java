/*
 * List payload of service request rows carried inside GetServiceRequestedResponse.
 */
package vn.alralin.pama.models.service;

import java.util.List;

public class GetServiceRequestedData {
    public List<GetServiceRequestedDTO> list;
}
