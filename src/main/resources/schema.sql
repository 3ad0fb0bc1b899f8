create table if not exists ibps_socket_message (id varchar primary key, from_user_id varchar, to_user_id varchar, content varchar, create_time timestamp, read_time timestamp);
create table if not exists ibps_socket_file (id varchar primary key, from_user_id varchar, to_user_id varchar, name varchar, link varchar, create_time timestamp, download_time timestamp);
